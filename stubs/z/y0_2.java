// Stand-in for a near-zero check on scroll deltas (below half a pixel).
package z;

public final class y0_2 {
    public static boolean a(float value) { return Math.abs(value) < 0.5f; }
}
