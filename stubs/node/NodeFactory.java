// Stand-in for Compose's ComposeUiNode.Constructor: makes a new LayoutNode.
package node;

import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Function0<Object> {
    public Object invoke() {
        return new LayoutNode();
    }
}
