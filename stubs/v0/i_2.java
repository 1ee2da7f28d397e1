// Stand-in for Material3's BasicAlertDialog: a Dialog whose content sits in one layout node with the modifier.
package v0;

import app.util.AppUtils;

import com.syrolor.lite.ui.main.MainScreenComposeWrapper;

import composable.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;
import runtime.RestartScope;

public final class i_2 {
    public static void d(Function0<Object> onDismissRequest, n1.s_2 boxModifier, n3.w_2 properties, h1.i_2 content, ComposeComposer composer, int changed) {
        composer.startRestartGroup(-1922780924);
        Function2<Object, Object, Object> box = (c, ch) -> {
            // Uses the modifier alone, where Material3 also keeps the dialog's width between 280
            // and 560 dp and sets a pane title.
            AppUtils.emitLayoutNode((modifier.UiModifier) boxModifier, (Function2<Object, Object, Object>) content, (ComposeComposer) c, 0);
            return kotlin.Unit.INSTANCE;
        };
        AppUtils.composeInAndroidView(onDismissRequest::invoke, properties, new ComposableLambda(true, 1216466106, box),
                (ComposeComposer) composer, 0x180);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MainScreenComposeWrapper(onDismissRequest, boxModifier, properties, content, changed);
        }
    }
}
