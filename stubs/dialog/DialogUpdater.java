// Stand-in for the Dialog composable's SideEffect: hands the current parameters to the dialog.
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unit.LayoutDirection;

public final class DialogUpdater implements Function0<Object> {
    private final DialogWrapper dialog;
    private final Function0<Object> onDismissRequest;
    private final DialogProperties properties;
    private final LayoutDirection layoutDirection;

    public DialogUpdater(DialogWrapper dialog, Function0<Object> onDismissRequest, DialogProperties properties, LayoutDirection layoutDirection) {
        this.dialog = dialog;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.layoutDirection = layoutDirection;
    }

    public Object invoke() {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection);
        return Unit.INSTANCE;
    }
}
