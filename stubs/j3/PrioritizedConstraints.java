// Stand-in for Compose's Constraints.fitPrioritizingHeight: finite bounds too large to pack are clamped.
package j3;

public final class PrioritizedConstraints {
    static int fit(int v) {
        return v == Integer.MAX_VALUE ? v : Math.min(v, 0xFFFE);
    }

    public static long fitPrioritizingHeight(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsFactory.create(fit(minWidth), fit(maxWidth), fit(minHeight), fit(maxHeight));
    }
}
