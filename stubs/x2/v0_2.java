// Stand-in for Compose's TextRange helpers: b tells whether two packed ranges are equal.
package x2;

public final class v0_2 {
    public static boolean b(long a, long b) {
        return a == b;
    }
}
