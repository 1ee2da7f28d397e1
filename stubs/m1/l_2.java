// Stand-in for a found slot: group a, and slot index b within it, or null when the group's node matched.
package m1;

public final class l_2 {
    public final int a;
    public final Integer b;

    public l_2(int group, Integer index) {
        this.a = group;
        this.b = index;
    }
}
