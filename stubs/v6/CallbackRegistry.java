// Stand-in for the back-callback registry of a dispatcher owner: the callbacks registered, in order.
package v6;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRegistry {
    public final List<Object> callbacks = new ArrayList<>();

    public static void addCallback(CallbackRegistry registry, Object callback) {
        registry.callbacks.add(callback);
    }
}
