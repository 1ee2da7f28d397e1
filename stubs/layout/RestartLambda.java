// Stand-in for the restart block of AppUtils.composeInAndroidView (kind 2): runs it again with the
// same arguments and the flags forced.
package layout;

import app.util.AppUtils;

import composable.ComposableLambda;

import dialog.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;
import runtime.SnapshotStates;

public final class RestartLambda implements Function2<Object, Object, Object> {
    private final Function0<Object> onDismiss;
    private final DialogProperties properties;
    private final ComposableLambda content;
    private final int flags;

    public RestartLambda(Function0<Object> onDismiss, DialogProperties properties, ComposableLambda content, int flags, int kind) {
        this.onDismiss = onDismiss;
        this.properties = properties;
        this.content = content;
        this.flags = flags;
    }

    public Object invoke(Object composer, Object changed) {
        AppUtils.composeInAndroidView(onDismiss, properties, content, (ComposeComposer) composer, SnapshotStates.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
