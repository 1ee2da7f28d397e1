// Stand-in for a resource released when its lifecycle is destroyed.
package disposable;

public interface LifecycleDisposable {
    void dispose();
}
