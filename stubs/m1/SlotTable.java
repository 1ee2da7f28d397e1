// Stand-in for Compose's SlotTable: five ints per group in groups (key, info, parent, size, data
// anchor), g groups, and the slots the groups' data anchors index.
package m1;

public final class SlotTable {
    public final int[] groups;
    public final Object[] slots;
    public final int g;

    public SlotTable(int[] groups, int groupsSize, Object[] slots) {
        this.groups = groups;
        this.g = groupsSize;
        this.slots = slots;
    }

    public SlotReader c() {
        return new SlotReader(this);
    }
}
