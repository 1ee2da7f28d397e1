// Stand-in for a registry callback that forwards to a dispatcher and runs cleanup when removed.
package c;

public final class DispatcherCallback {
    public final CallbackDispatcher dispatcher;
    public final Runnable cleanup;

    public DispatcherCallback(CallbackDispatcher dispatcher, Runnable cleanup) {
        this.dispatcher = dispatcher;
        this.cleanup = cleanup;
    }
}
