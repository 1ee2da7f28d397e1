// Stand-in for Compose's CursorAnimationState: c is the cursor alpha, read through j (shown until blinking hides it).
package q0;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class h_2 {
    public final Alpha c = new Alpha();

    public static final class Alpha {
        public final MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(1f);

        public float j() {
            return state.getFloatValue();
        }
    }
}
