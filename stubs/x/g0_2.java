// Stand-in for a modifier node that reads composition locals in force where it is attached.
package x;

public final class g0_2 implements m2.k_2 {
    public final composable.LocalMap locals;

    public g0_2(composable.LocalMap locals) { this.locals = locals; }

    public composable.LocalMap getLocals() { return locals; }
}
