// Stand-in for Compose's DialogLayout (an AbstractComposeView): composes the content held in
// contentState into its own LayoutNode tree with the parent composition's context and locals.
package dialog;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.MutableState;

import app.util.AppUtils;

import kotlin.jvm.functions.Function2;

import node.LayoutNode;
import node.NodeApplier;

import platform.ReleaseListener;

import runtime.ComposerImpl;
import runtime.CompositionContext;
import runtime.SnapshotStates;

public final class DialogLayout extends FrameLayout {
    public final LayoutNode root = new LayoutNode();
    public final MutableState contentState = SnapshotStates.mutableStateOf(null);
    public CompositionContext parentContext;
    public boolean createOnAttach;
    private final NodeApplier applier = new NodeApplier(root);
    private ComposerImpl composer;

    public DialogLayout(Context context) {
        super(context);
        AppUtils.getOrCreateViewTag(this).listeners.add(new ReleaseListener(this));
    }

    public void setParentCompositionContext(CompositionContext context) {
        parentContext = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (createOnAttach) createComposition();
    }

    public void createComposition() {
        // This stub throws NullPointerException when no parent context has been set, even while
        // attached. Compose's AbstractComposeView instead looks for a parent context through its
        // window and throws IllegalStateException only when it has neither.
        if (composer == null) composer = new ComposerImpl(applier, parentContext.coroutineContext);
        recompose();
    }

    @SuppressWarnings("unchecked")
    public void recompose() {
        if (composer == null) return;
        composer.compose(parentContext.locals.values, (c, changed) -> ((Function2<Object, Object, Object>) contentState.getValue()).invoke(c, 0));
    }

    // disposeComposition: forgets the remembered values and removes the nodes.
    public void release() {
        if (composer == null) return;
        composer.dispose();
        applier.clear();
        composer = null;
    }
}
