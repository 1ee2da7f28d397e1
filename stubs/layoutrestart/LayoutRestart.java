// Stand-in for the restart block of AppUtils.emitLayoutNode: runs it again with the same arguments
// and the flags forced.
package layoutrestart;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.UiModifier;

import runtime.ComposeComposer;
import runtime.SnapshotStates;

public final class LayoutRestart implements Function2<Object, Object, Object> {
    private final UiModifier modifier;
    private final Function2<Object, Object, Object> content;
    private final int flags;

    public LayoutRestart(UiModifier modifier, Function2<Object, Object, Object> content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    public Object invoke(Object composer, Object changed) {
        AppUtils.emitLayoutNode(modifier, content, (ComposeComposer) composer, SnapshotStates.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
