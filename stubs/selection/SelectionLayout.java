// Stand-in for Compose's single-text SelectionLayout.
package selection;

import selectable.SelectableInfo;

/**
 * Holds no previous selection, unlike Compose's SingleSelectionLayout.
 */
public final class SelectionLayout {
    public final boolean isStartHandle;
    public final SelectableInfo currentInfo;

    public SelectionLayout(boolean isStartHandle, SelectableInfo currentInfo) {
        this.isStartHandle = isStartHandle;
        this.currentInfo = currentInfo;
    }

    public CrossStatus crossStatus() {
        int start = currentInfo.startOffset, end = currentInfo.endOffset;
        return start < end ? CrossStatus.NOT_CROSSED : start > end ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
    }
}
