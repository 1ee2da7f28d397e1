// Stand-in for a Compose UI composition local key that layout nodes read.
package k2;

public final class b1_2 {
    public static final b1_2 a = new b1_2();
}
