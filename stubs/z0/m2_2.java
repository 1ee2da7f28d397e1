// Stand-in for Compose's SlotTable group-info helpers: five ints per group, the slot start last.
package z0;

public final class m2_2 {
    private m2_2() {
    }

    public static int b(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
