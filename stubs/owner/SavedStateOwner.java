// Stand-in for SavedStateRegistryOwner: a lifecycle owner with saved state.
package owner;

public interface SavedStateOwner extends androidx.lifecycle.LifecycleOwner {
}
