// Stand-in for Compose's ComposeUiNode.Companion: the node constructor and property setters.
package node;

import composable.LocalMap;
import functions.ComposeLambda2;
import functions.UnaryAction;
import kotlin.Unit;
import layout.MeasurePolicy;
import modifier.UiModifier;

public final class NodeSetters {
    public static final NodeFactory factory = new NodeFactory();
    public static final ComposeLambda2 setMeasurePolicy = (n, v) -> {
        ((LayoutNode) n).measurePolicy = (MeasurePolicy) v;
        return Unit.INSTANCE;
    };
    public static final ComposeLambda2 setLocals = (n, v) -> {
        ((LayoutNode) n).locals = (LocalMap) v;
        return Unit.INSTANCE;
    };
    public static final ComposeLambda2 setKeyHash = (n, v) -> {
        ((LayoutNode) n).compositeKeyHash = (Integer) v;
        return Unit.INSTANCE;
    };
    public static final ComposeLambda2 setModifier = (n, v) -> {
        ((LayoutNode) n).modifier = (UiModifier) v;
        return Unit.INSTANCE;
    };
    // Runs when a node is inserted: a deactivated (pooled) node must not be applied to.
    public static final UnaryAction applyOnInsert = n -> {
        if (((LayoutNode) n).deactivated) throw new IllegalStateException("Apply is called on deactivated node");
        return Unit.INSTANCE;
    };
}
