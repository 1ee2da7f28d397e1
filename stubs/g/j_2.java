// Stand-in for the ActivityResultLauncher that ActivityResultRegistry.register returns.
package g;

public final class j_2 {
    private final k_2 registry;
    private final String key;

    public j_2(k_2 registry, String key, h.c_2 contract) {
        this.registry = registry;
        this.key = key;
    }

    public void unregister() {
        registry.unregister(key);
    }
}
