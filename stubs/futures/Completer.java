// Stand-in for CallbackToFutureAdapter.Completer: settles the future that a deferred step hands back.
package futures;

import com.google.common.util.concurrent.SettableFuture;

public final class Completer {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }
}
