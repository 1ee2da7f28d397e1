// Stand-in for a callback dispatcher: the callbacks it hands events to.
package c;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher {
    public final List<Object> callbacks = new ArrayList<>();
}
