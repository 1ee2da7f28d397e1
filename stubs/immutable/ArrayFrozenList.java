// Stand-in for Guava's RegularImmutableList: a read-only list over an array.
package immutable;

public final class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(new Object[0]);
    private final Object[] array;
    public final int length;

    ArrayFrozenList(Object[] array) {
        this.array = array;
        this.length = array.length;
    }

    @Override
    public Object get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return length;
    }
}
