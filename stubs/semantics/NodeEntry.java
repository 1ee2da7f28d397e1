// Stand-in for Compose's SemanticsNodeWithAdjustedBounds.
package semantics;

/**
 * Unlike Compose's version, this keeps no adjusted bounds Rect.
 */
public final class NodeEntry {
    public final SemanticsNode node;

    public NodeEntry(SemanticsNode node) {
        this.node = node;
    }
}
