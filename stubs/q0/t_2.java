// Stand-in for Compose's TextFieldCoreModifierNode: value h, layout i, layout holder c, value callback
// d, the decorator's options e and f, and the text toolbar g.
package q0;

public final class t_2 {
    public h0.h_2 c;
    public kotlin.jvm.functions.Function1<Object, Object> d;
    public Object e, f;
    public n2.b3_2 g;
    public c3.g0_2 h;
    public c3.n_2 i;
}
