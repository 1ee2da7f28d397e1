// Stand-in for Compose's DialogWrapper: a platform dialog whose content view is a DialogLayout;
// the back key calls onDismissRequest instead of closing the dialog itself.
package dialog;

import android.app.Dialog;
import android.view.View;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import unit.Density;
import unit.LayoutDirection;

public final class DialogWrapper extends Dialog {
    public final DialogLayout layout;
    private Function0<Object> onDismissRequest;
    private DialogProperties properties;

    public DialogWrapper(Function0<Object> onDismissRequest, DialogProperties properties, View composeView, LayoutDirection layoutDirection, Density density, UUID dialogId) {
        super(composeView.getContext());
        layout = new DialogLayout(getContext());
        layout.setTag("Dialog:" + dialogId);
        setContentView(layout);
        setCancelable(false);
        updateParameters(onDismissRequest, properties, layoutDirection);
    }

    // Also composes the content again, so it follows every pass of the parent composition.
    public void updateParameters(Function0<Object> onDismissRequest, DialogProperties properties, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        layout.setLayoutDirection(layoutDirection == j3.LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        layout.recompose();
    }

    @Override
    public void onBackPressed() {
        if (properties.dismissOnBackPress) onDismissRequest.invoke();
    }
}
