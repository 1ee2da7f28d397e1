// Stand-in for a shrunk slot-path helper: Y lists the groups from the root down to a group, then
// the slot index when there is one.
package f8;

public final class a_2 {
    public static java.util.List<Object> Y(m1.SlotReader reader, int group, Integer index) {
        java.util.ArrayList<Object> path = new java.util.ArrayList<>();
        for (int g = group; g >= 0; g = reader.parent(g)) path.add(0, g);
        if (index != null) path.add(index);
        return path;
    }
}
