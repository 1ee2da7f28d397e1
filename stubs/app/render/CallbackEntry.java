// Stand-in for a callback entry of a callback effect: the callback and the dispatcher it belongs to.
package app.render;

public final class CallbackEntry {
    public final Object callback;
    public final c.CallbackDispatcher dispatcher;

    public CallbackEntry(Object callback, c.CallbackDispatcher dispatcher) {
        this.callback = callback;
        this.dispatcher = dispatcher;
    }
}
