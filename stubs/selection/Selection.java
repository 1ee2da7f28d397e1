// Stand-in for Compose's Selection: both anchors and whether the handles are crossed.
package selection;

public final class Selection {
    public final Anchor start, end;
    public final boolean handlesCrossed;

    public Selection(Anchor start, Anchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
