// Stand-in for Compose's UiApplier: applies the composer's node changes to a LayoutNode tree. The
// stand-in composer inserts top-down only, so that is where children are added.
package node;

import java.util.ArrayList;

public final class NodeApplier implements z0.BaseApplier {
    private final LayoutNode root;
    private final ArrayList<LayoutNode> stack = new ArrayList<>();
    private LayoutNode current;

    public NodeApplier(LayoutNode root) {
        this.root = root;
        this.current = root;
    }

    public Object current() {
        return current;
    }

    public void down(Object node) {
        stack.add(current);
        current = (LayoutNode) node;
    }

    public void up() {
        current = stack.remove(stack.size() - 1);
    }

    public void insertTopDown(int index, Object instance) {
        current.insertAt(index, (LayoutNode) instance);
    }

    public void insertBottomUp(int index, Object instance) {
    }

    public void remove(int index, int count) {
        current.removeAt(index, count);
    }

    public void move(int from, int to, int count) {
        current.move(from, to, count);
    }

    public void clear() {
        stack.clear();
        current = root;
        root.removeAt(0, root.children.size());
    }
}
