// Stand-in for Compose's SelectableInfo: one text's raw handle offsets and its layout.
package selectable;

import selection.Anchor;
import textlayout.LayoutResult;

/**
 * Unlike Compose's SelectableInfo, this keeps no slot.
 */
public final class SelectableInfo {
    public final long selectableId;
    public final int startOffset, endOffset, previousOffset;
    public final LayoutResult layout;

    public SelectableInfo(long selectableId, int startOffset, int endOffset, int previousOffset, LayoutResult layout) {
        this.selectableId = selectableId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.previousOffset = previousOffset;
        this.layout = layout;
    }

    public Anchor anchorAt(int offset) {
        return new Anchor(layout.directionAt(offset), offset, selectableId);
    }
}
