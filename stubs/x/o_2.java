// Stand-in for Compose's background node: its shape w and the outline B last made from it.
package x;

public final class o_2 {
    public u1.Shape w;
    public Object B;
}
