// Stand-in for a text field's decorator: a is its attached modifier node, null while detached; the
// node reads composition locals and holds the field's options u and v.
package q0;

public final class b_2 {
    public Node a;

    public static final class Node implements m2.k_2 {
        public final composable.LocalMap locals;
        public Object u, v;

        public Node(composable.LocalMap locals) {
            this.locals = locals;
        }

        public composable.LocalMap getLocals() {
            return locals;
        }
    }
}
