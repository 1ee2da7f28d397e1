// Stand-in for a node holding its scroll callbacks.
package r1;

public final class CallbackHolder {
    public final b1.CallbackList callbacks = new b1.CallbackList();
}
