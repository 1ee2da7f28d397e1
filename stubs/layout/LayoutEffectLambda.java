// Stand-in for the pressed-interaction disposable effect (kind 7): when the interaction source
// leaves, the remembered press is cleared.
package layout;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class LayoutEffectLambda implements Function1<Object, Object> {
    private final MutableState pressed;

    public LayoutEffectLambda(int kind, MutableState pressed, Object interactionSource) {
        this.pressed = pressed;
    }

    public Object invoke(Object scope) {
        return (DisposableEffectResult) () -> pressed.setValue(null);
    }
}
