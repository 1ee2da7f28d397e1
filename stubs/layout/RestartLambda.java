// Stand-in for the restart block of AppUtils.composeInAndroidView (kind 2): runs it again with the
// same arguments and the flags forced.
package layout;

import app.util.AppUtils;
import composable.ComposableLambda;
import dialog.DialogProperties;
import functions.ComposeLambda0;
import kotlin.Unit;
import runtime.ComposeComposer;
import runtime.SnapshotStates;

public final class RestartLambda implements functions.ComposeLambda2 {
    private final ComposeLambda0 onDismiss;
    private final DialogProperties properties;
    private final ComposableLambda content;
    private final int flags;

    public RestartLambda(ComposeLambda0 onDismiss, DialogProperties properties, ComposableLambda content, int flags, int kind) {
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
