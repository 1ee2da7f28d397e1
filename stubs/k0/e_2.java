// Stand-in for a holder of a k0.h_2 handler in its field d.
package k0;

public final class e_2 {
    public final kotlin.jvm.functions.Function1<h_2, ?> d;

    public e_2(kotlin.jvm.functions.Function1<h_2, ?> d) { this.d = d; }
}
