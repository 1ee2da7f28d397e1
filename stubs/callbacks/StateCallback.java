// Stand-in for a tap callback (kind 1): hands the tapped press to the state it follows.
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.TrackedState;

public final class StateCallback implements Function1<Object, Object> {
    private final TrackedState state;

    public StateCallback(TrackedState state, int kind) {
        this.state = state;
    }

    public Object invoke(Object press) {
        state.onTap(press);
        return Unit.INSTANCE;
    }
}
