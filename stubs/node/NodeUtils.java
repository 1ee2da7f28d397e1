// Stand-in for Compose's node helpers: requireLayoutNode, requireLayoutCoordinates, popOrNull.
package node;

import modifier.ModifierNode;
import vectors.ArrayVector;

public final class NodeUtils {
    /**
     * There is no attach check here, unlike Compose's requireLayoutNode, which throws.
     */
    public static LayoutNode layoutNodeOf(DelegatableNode node) {
        return ((ModifierNode) node).self.layoutNode;
    }

    public static NodeOwner ownerOf(DelegatableNode node) {
        return new NodeOwner(layoutNodeOf(node));
    }

    public static ModifierNode pop(ArrayVector stack) {
        return stack == null || stack.size == 0 ? null : (ModifierNode) stack.removeAt(stack.size - 1);
    }
}
