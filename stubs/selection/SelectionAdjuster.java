// Stand-in for Compose's SelectionAdjustment: kind 0 is Paragraph, any other kind Word.
package selection;

public final class SelectionAdjuster {
    public final int kind;

    public SelectionAdjuster(int kind) {
        this.kind = kind;
    }
}
