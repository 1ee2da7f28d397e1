// Stand-in for the owner a callback effect registers with: its own registry, or an owner that has one.
package e;

public final class CallbackOwner {
    public v6.CallbackRegistry registry;
    public c.CallbackRegistryOwner registryOwner;
}
