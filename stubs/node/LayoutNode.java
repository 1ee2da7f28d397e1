// Stand-in for Compose's LayoutNode: a node of the UI tree with the properties the composer sets
// (measure policy, locals, key hash, modifier), its semantics and its placed position and size.
package node;

import composable.LocalMap;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import layout.MeasurePolicy;
import modifier.UiModifier;
import semantics.SemanticsConfig;

public final class LayoutNode implements UiNode {
    private static final AtomicInteger ids = new AtomicInteger();
    public final int semanticsId = ids.incrementAndGet();
    public final NodeChain nodes = new NodeChain(this);
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public LayoutNode parent;
    public MeasurePolicy measurePolicy;
    public LocalMap locals;
    public int compositeKeyHash;
    public UiModifier modifier = UiModifier.Companion;
    public SemanticsConfig semantics;
    public int x, y, width, height;
    public boolean deactivated;

    public LayoutNode parentNode() {
        return parent;
    }

    // Nothing is laid out, so children are placed in child order.
    public int placeOrder() {
        return parent == null ? 0 : parent.children.indexOf(this);
    }

    public void insertAt(int index, LayoutNode child) {
        child.parent = this;
        children.add(index, child);
    }

    public void removeAt(int index, int count) {
        for (int i = 0; i < count; i++) children.remove(index).parent = null;
    }

    public void move(int from, int to, int count) {
        for (int i = 0; i < count; i++) {
            LayoutNode child = children.remove(from > to ? from + i : from);
            children.add(from > to ? to + i : to + count - 2, child);
        }
    }
}
