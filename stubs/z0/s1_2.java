// Stand-in for Compose's ProvidedValue: a composition local and the value it gets below a provider.
package z0;

public final class s1_2 {
    public final Object a;
    public final Object b;

    public s1_2(Object local, Object value) {
        this.a = local;
        this.b = value;
    }
}
