// Stand-in for Compose's ComposeUiNode.Companion: the node constructor and property setters.
package node;

import composable.LocalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.MeasurePolicy;

import modifier.UiModifier;

public final class NodeSetters {
    public static final NodeFactory factory = new NodeFactory();
    public static final Function2<Object, Object, Object> setMeasurePolicy = (n, v) -> {
        ((LayoutNode) n).measurePolicy = (MeasurePolicy) v;
        return Unit.INSTANCE;
    };
    public static final Function2<Object, Object, Object> setLocals = (n, v) -> {
        ((LayoutNode) n).locals = (LocalMap) v;
        return Unit.INSTANCE;
    };
    public static final Function2<Object, Object, Object> setKeyHash = (n, v) -> {
        ((LayoutNode) n).compositeKeyHash = (Integer) v;
        return Unit.INSTANCE;
    };
    /**
     * Only stores the modifier; Compose's LayoutNode also rebuilds its modifier node chain from
     * the new modifier, so nodes is left as it was here.
     */
    public static final Function2<Object, Object, Object> setModifier = (n, v) -> {
        ((LayoutNode) n).modifier = (UiModifier) v;
        return Unit.INSTANCE;
    };
    // Runs when a node is inserted: a deactivated (pooled) node must not be applied to.
    public static final Function1<Object, Object> applyOnInsert = n -> {
        if (((LayoutNode) n).deactivated) throw new IllegalStateException("Apply is called on deactivated node");
        return Unit.INSTANCE;
    };
}
