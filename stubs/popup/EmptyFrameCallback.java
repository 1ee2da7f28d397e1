// Stand-in for the popup's empty withFrameNanos lambda: the empty frame action.
package popup;

public final class EmptyFrameCallback {
    public static final animation.FrameAction INSTANCE = new animation.FrameAction(23);
}
