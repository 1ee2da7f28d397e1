// Stand-in for Compose's SaveableHolder (rememberSaveable): saver e, registry g, key h, value i,
// inputs j and the registry entry k; d registers the provider that saves i through e.
package k1;

public final class a_2 {
    public f_2 e;
    public c_2 g;
    public String h;
    public Object i;
    public Object[] j;
    public Object k;

    public void d() {
        if (g != null) k = g.register(h, () -> e.save(i));
    }
}
