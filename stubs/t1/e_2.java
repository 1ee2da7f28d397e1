// Stand-in for Compose's boxed Offset (packed x and y).
package t1;

public final class e_2 {
    public final long a;

    public e_2(long a) { this.a = a; }
}
