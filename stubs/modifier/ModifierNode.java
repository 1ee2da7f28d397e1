// Stand-in for Compose's Modifier.Node: links in its chain, kind bit sets and attach state; self is
// the node that owns it (itself, unless it is a delegate).
package modifier;

import node.DelegatableNode;
import node.LayoutNode;

public class ModifierNode implements DelegatableNode {
    public ModifierNode self = this;
    public ModifierNode parent, child;
    public int kindSet, aggregateChildKindSet;
    public boolean attached;
    public LayoutNode layoutNode;
}
