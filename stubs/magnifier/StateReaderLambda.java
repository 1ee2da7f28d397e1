// Stand-in for the magnifier's position reader (kind 0): gives the animation state's current value.
package magnifier;

import animation.AnimationStateRef;

import kotlin.jvm.functions.Function0;

public final class StateReaderLambda implements Function0<Object> {
    private final AnimationStateRef state;

    public StateReaderLambda(AnimationStateRef state, int kind) {
        this.state = state;
    }

    public Object invoke() {
        return state.getValue();
    }
}
