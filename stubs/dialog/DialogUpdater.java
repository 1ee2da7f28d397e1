// Stand-in for the Dialog composable's SideEffect: hands the current parameters to the dialog.
package dialog;

import functions.ComposeLambda0;
import kotlin.Unit;
import unit.LayoutDirection;

public final class DialogUpdater implements ComposeLambda0 {
    private final DialogWrapper dialog;
    private final ComposeLambda0 onDismissRequest;
    private final DialogProperties properties;
    private final LayoutDirection layoutDirection;

    public DialogUpdater(DialogWrapper dialog, ComposeLambda0 onDismissRequest, DialogProperties properties, LayoutDirection layoutDirection) {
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
