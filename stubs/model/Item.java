// Stand-in for a shrunk library value type that is only hashed: equal names hash alike.
package model;

public final class Item {
    public final String name;

    public Item(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).name.equals(name);
    }
}
