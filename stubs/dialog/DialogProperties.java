// Stand-in for Compose's DialogProperties: whether the back key asks for dismissal.
package dialog;

public class DialogProperties {
    public final boolean dismissOnBackPress;

    public DialogProperties(boolean dismissOnBackPress) {
        this.dismissOnBackPress = dismissOnBackPress;
    }
}
