// Stand-in for Compose's Selection.AnchorInfo.
package selection;

import style.TextDirection;

/**
 * Compared by identity, while Compose's AnchorInfo, a data class, compares its fields.
 */
public final class Anchor {
    public final TextDirection direction;
    public final int offset;
    public final long selectableId;

    public Anchor(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
