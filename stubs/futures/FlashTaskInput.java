// Stand-in for the input of CameraX's screen-flash step: the capture request's flash mode.
package futures;

public final class FlashTaskInput {
    public final int flashMode;

    public FlashTaskInput(int flashMode) {
        this.flashMode = flashMode;
    }
}
