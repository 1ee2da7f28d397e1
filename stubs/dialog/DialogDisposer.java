// Stand-in for the Dialog composable's DisposableEffect: shows the dialog; when it leaves the
// composition, dismisses it and disposes its content.
package dialog;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

public final class DialogDisposer implements Function1<Object, Object> {
    private final DialogWrapper dialog;

    public DialogDisposer(DialogWrapper dialog, int kind) {
        this.dialog = dialog;
    }

    public Object invoke(Object scope) {
        dialog.show();
        return (DisposableEffectResult) () -> {
            dialog.dismiss();
            dialog.layout.release();
        };
    }
}
