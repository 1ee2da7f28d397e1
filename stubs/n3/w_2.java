// Stand-in for Compose's shrunk DialogProperties name; joins dialog.DialogProperties.
package n3;

public class w_2 extends dialog.DialogProperties {
    public w_2(boolean dismissOnBackPress) {
        super(dismissOnBackPress);
    }
}
