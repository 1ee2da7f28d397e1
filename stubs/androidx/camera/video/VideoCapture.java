// Stand-in for CameraX's VideoCapture: the use case that gives its Recorder the bound camera.
package androidx.camera.video;

import androidx.camera.core.UseCase;

public final class VideoCapture<T extends Recorder> extends UseCase {
    private final T output;

    private VideoCapture(T output) {
        this.output = output;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Recorder> VideoCapture<T> withOutput(T output) {
        VideoCapture<T> capture = new VideoCapture<>(output);
        output.capture = (VideoCapture<Recorder>) capture;
        return capture;
    }

    public T getOutput() {
        return output;
    }
}
