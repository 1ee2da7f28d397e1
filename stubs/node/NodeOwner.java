// Stand-in for Compose's NodeCoordinator of a layout node: its size and the mapping of its local
// points to the window by adding the placed positions of the node and its ancestors.
package node;

import geometry.PackedOffset;
import layout.Coordinates;

public final class NodeOwner implements Coordinates {
    public final LayoutNode node;

    public NodeOwner(LayoutNode node) {
        this.node = node;
    }

    public long size() {
        return (long) node.width << 32 | node.height & 0xffffffffL;
    }

    public long localToWindow(long local) {
        float x = PackedOffset.x(local), y = PackedOffset.y(local);
        for (LayoutNode n = node; n != null; n = n.parent) {
            x += n.x;
            y += n.y;
        }
        return PackedOffset.pack(x, y);
    }
}
