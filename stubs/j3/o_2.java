// Stand-in for Compose's boxed IntSize (width and height packed in a long).
package j3;

public final class o_2 {
    public final long a;

    public o_2(long a) { this.a = a; }
}
