// Stand-in for Compose's composition stack trace frame: one group key.
package diagnostics;

public final class TraceFrame {
    public final int key;

    public TraceFrame(int key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "<group " + key + ">";
    }
}
