// Stand-in for the shrunk lambda class that activity-compose registers as the result callback:
// e(result) hands the result to the latest onResult function that the state holds.
package androidx.camera.lifecycle;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public final State state;

    public a_2(int kind, Object state) {
        this.state = (State) state;
    }

    public final void e(Object result) {
        ((Function1) state.getValue()).invoke(result);
    }
}
