// Stand-in for the restart block of AppUtils.emitLayoutNode: runs it again with the same arguments
// and the flags forced.
package layoutrestart;

import app.util.AppUtils;
import functions.ComposeLambda2;
import kotlin.Unit;
import modifier.UiModifier;
import runtime.ComposeComposer;
import runtime.SnapshotStates;

public final class LayoutRestart implements ComposeLambda2 {
    private final UiModifier modifier;
    private final ComposeLambda2 content;
    private final int flags;

    public LayoutRestart(UiModifier modifier, ComposeLambda2 content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    public Object invoke(Object composer, Object changed) {
        AppUtils.emitLayoutNode(modifier, content, (ComposeComposer) composer, SnapshotStates.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
