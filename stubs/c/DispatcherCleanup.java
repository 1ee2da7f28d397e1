// Stand-in for the cleanup of a dispatcher callback: takes the dispatcher's callbacks that point back at it off its list.
package c;

public final class DispatcherCleanup implements Runnable {
    final CallbackDispatcher dispatcher;

    public DispatcherCleanup(CallbackDispatcher dispatcher, Object continuation) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.callbacks.removeIf(c -> c instanceof DispatcherCallback && ((DispatcherCallback) c).dispatcher == dispatcher);
    }
}
