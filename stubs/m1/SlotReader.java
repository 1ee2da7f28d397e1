// Stand-in for Compose's SlotReader over a SlotTable: b groups, c groups size, e slots size.
package m1;

public final class SlotReader {
    public final int[] b;
    public final int c;
    public final int e;
    private final Object[] slots;

    SlotReader(SlotTable table) {
        b = table.groups;
        c = table.g;
        slots = table.slots;
        e = slots.length;
    }

    public boolean l(int group) {
        return (b[group * 5 + 1] & 0x40000000) != 0;
    }

    public Object n(int group) {
        return l(group) ? slots[z0.m2_2.b(group, b)] : null;
    }

    public Object h(int group, int index) {
        return slots[z0.m2_2.b(group, b) + Integer.bitCount(b[group * 5 + 1] >> 28) + index];
    }

    public int parent(int group) {
        return b[group * 5 + 2];
    }

    /**
     * Compose's close releases the reader from its table, but this stub does nothing.
     */
    public void c() {
    }
}
