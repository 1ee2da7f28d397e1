// Stand-in for the composition whose slot table (c) a tooling search reads; I() is its own location.
package m1;

public final class SlotScope {
    public final SlotTable c;
    private final java.util.List<Object> location;

    public SlotScope(SlotTable table, java.util.List<Object> location) {
        this.c = table;
        this.location = location;
    }

    public java.util.List<Object> I() {
        return location;
    }
}
