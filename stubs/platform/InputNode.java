// Stand-in for Compose's text input modifier node: its input holder.
package platform;

public final class InputNode {
    public final InputHolder holder;

    public InputNode(InputHolder holder) {
        this.holder = holder;
    }
}
