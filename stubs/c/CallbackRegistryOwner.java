// Stand-in for an owner that exposes a callback registry.
package c;

public interface CallbackRegistryOwner {
    v6.CallbackRegistry registry();
}
