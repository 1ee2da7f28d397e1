// Stand-in for Compose's RememberObserverHolder: a slot value that wraps the remembered object.
package z0;

public final class e2_2 {
    public final Object a;

    public e2_2(Object a) {
        this.a = a;
    }
}
