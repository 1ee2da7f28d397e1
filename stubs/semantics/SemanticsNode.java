// Stand-in for Compose's SemanticsNode: a layout node that carries semantics, its nearest such
// parent and children, and its bounds in the window.
package semantics;

import geometry.BoundsRect;
import geometry.PackedOffset;
import java.util.ArrayList;
import java.util.List;
import node.LayoutNode;
import node.NodeOwner;

public final class SemanticsNode {
    public final LayoutNode layoutNode;
    public final SemanticsConfig unmergedConfig;

    public SemanticsNode(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.unmergedConfig = layoutNode.semantics;
    }

    // A merging node also takes every descendant's properties that it does not set itself.
    public SemanticsConfig config() {
        if (!unmergedConfig.mergeDescendants) return unmergedConfig;
        SemanticsConfig merged = new SemanticsConfig();
        merged.mergeDescendants = true;
        merged.props.putAll(unmergedConfig.props);
        for (SemanticsNode child : children(0, this)) child.config().props.forEach(merged.props::putIfAbsent);
        return merged;
    }

    public SemanticsNode parent() {
        for (LayoutNode n = layoutNode.parentNode(); n != null; n = n.parentNode()) {
            if (n.semantics != null) return new SemanticsNode(n);
        }
        return null;
    }

    // The nearest descendants with semantics, in child order; the flags are not used here.
    public static List<SemanticsNode> children(int flags, SemanticsNode parent) {
        List<SemanticsNode> out = new ArrayList<>();
        collect(parent.layoutNode, out);
        return out;
    }

    private static void collect(LayoutNode node, List<SemanticsNode> out) {
        for (LayoutNode child : node.children) {
            if (child.semantics != null) out.add(new SemanticsNode(child));
            else collect(child, out);
        }
    }

    public BoundsRect bounds() {
        long topLeft = new NodeOwner(layoutNode).localToWindow(0L);
        float x = PackedOffset.x(topLeft), y = PackedOffset.y(topLeft);
        return new BoundsRect(x, y, x + layoutNode.width, y + layoutNode.height);
    }
}
