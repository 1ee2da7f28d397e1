// Stand-in for Compose's ComposeUiNode: the node type the composer emits (LayoutNode).
package node;

public interface UiNode {
    Companion Companion = new Companion();

    final class Companion {
    }
}
