// Stand-in for the holder of Compose's source-information marker.
package z0;

public final class q {
    public static final b1_2 a = new b1_2();
}
