// Stand-in for the dialog's content lambdas: kind 3 emits the dialog layout node around kind 4,
// which composes the current content held by the state.
package modifier;

import androidx.compose.runtime.State;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

public final class ContentLambda implements Function2<Object, Object, Object> {
    private final int kind;
    private final State content;

    public ContentLambda(int kind, State content) {
        this.kind = kind;
        this.content = content;
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        int flags = (Integer) changed;
        if (!((ComposeComposer) composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
            ((ComposeComposer) composer).skipToGroupEnd();
        } else if (kind == 3) {
            AppUtils.emitLayoutNode(UiModifier.Companion, new ContentLambda(4, content), (ComposeComposer) composer, 0);
        } else {
            ((Function2<Object, Object, Object>) content.getValue()).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
