// Stand-in for Compose's ComposeUiNode.Constructor: makes a new LayoutNode.
package node;

public final class NodeFactory implements functions.ComposeLambda0 {
    public Object invoke() {
        return new LayoutNode();
    }
}
