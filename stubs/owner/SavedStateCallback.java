// Stand-in for the callback a SavedStateRestarter runs when it attaches.
package owner;

public interface SavedStateCallback {
    void invoke();
}
