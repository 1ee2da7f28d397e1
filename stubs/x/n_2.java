// Stand-in for Compose's Image composable: emits a LayoutNode with the modifier and, as its
// semantics, the content description. Nothing is drawn.
package x;

import kotlin.jvm.functions.Function2;

import node.LayoutNode;
import node.NodeSetters;

import runtime.ComposeComposer;
import runtime.ComposeUpdaters;
import runtime.ComposerImpl;

import semantics.SemanticsConfig;
import semantics.SemanticsProps;

public final class n_2 {
    private static final Function2<Object, Object, Object> setDescription = (n, v) -> {
        SemanticsConfig config = new SemanticsConfig();
        // Compose's Image sets Role.Image beside the description, but this stub does not.
        if (v != null) config.props.put(SemanticsProps.contentDescription, v);
        ((LayoutNode) n).semantics = config;
        return kotlin.Unit.INSTANCE;
    };

    private n_2() {
    }

    /**
     * Here painter and contentScale change nothing, while Compose paints the painter and scales it
     * by contentScale.
     */
    public static void c(z1.b_2 painter, String contentDescription, n1.s_2 modifier, k2.j_2 contentScale, ComposeComposer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1142754848);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(NodeSetters.factory);
        } else {
            impl.useNode();
        }
        ComposeUpdaters.setNodeProperty(NodeSetters.setModifier, modifier, impl);
        ComposeUpdaters.setNodeProperty(setDescription, contentDescription, impl);
        impl.endNode(true);
        impl.endRestartGroup().updateBlock = (next, nextChanged) -> {
            c(painter, contentDescription, modifier, contentScale, (ComposeComposer) next, z0.p_2.x(changed | 1));
            return kotlin.Unit.INSTANCE;
        };
    }
}
