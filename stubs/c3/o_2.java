// Stand-in for Compose's SaveableStateRegistry entry: g counts the registrations still active (1
// while registered), and b0 unregisters the value provider from its registry.
package c3;

import java.util.List;

public final class o_2 {
    public final h1.a_2 g = new h1.a_2();
    private final List<Object> providers;
    private final Object provider;

    public o_2(List<Object> providers, Object provider) {
        this.providers = providers;
        this.provider = provider;
        providers.add(provider);
        g.set(1);
    }

    public void b0() {
        providers.remove(provider);
        g.set(0);
    }
}
