// Stand-in for Compose's NodeChain: the modifier nodes of one layout node, head to tail; an empty
// chain holds only the tail node, which belongs to the layout node.
package node;

import modifier.ModifierNode;

public final class NodeChain {
    public ModifierNode head, tail;

    public NodeChain(LayoutNode layoutNode) {
        tail = new ModifierNode();
        tail.layoutNode = layoutNode;
        head = tail;
    }
}
