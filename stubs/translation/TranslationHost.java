// Stand-in for Compose's view-translation host: its semantics nodes by layout node id.
package translation;

import androidx.collection.MutableIntObjectMap;
import node.LayoutNode;
import semantics.NodeEntry;
import semantics.SemanticsNode;

public final class TranslationHost {
    private final LayoutNode root;

    public TranslationHost(LayoutNode root) {
        this.root = root;
    }

    public MutableIntObjectMap<NodeEntry> semanticsNodes() {
        MutableIntObjectMap<NodeEntry> map = new MutableIntObjectMap<>(16);
        collect(root, map);
        return map;
    }

    private static void collect(LayoutNode node, MutableIntObjectMap<NodeEntry> map) {
        if (node.semantics != null) map.set(node.semanticsId, new NodeEntry(new SemanticsNode(node)));
        for (LayoutNode child : node.children) collect(child, map);
    }
}
