// Stand-in for the magnifier's position reader (kind 0): gives the animation state's current value.
package magnifier;

import animation.AnimationStateRef;

public final class StateReaderLambda implements functions.ComposeLambda0 {
    private final AnimationStateRef state;

    public StateReaderLambda(AnimationStateRef state, int kind) {
        this.state = state;
    }

    public Object invoke() {
        return state.getValue();
    }
}
