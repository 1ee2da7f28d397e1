// Stand-in for Compose's boxed packed size value and its equality check.
package j3;

public final class s_2 {
    public final long a;

    public s_2(long a) { this.a = a; }

    public static boolean a(long x, long y) { return x == y; }
}
