// Stand-in for CameraX's PendingRecording: a recording set up and not started yet.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.io.File;
import java.util.concurrent.Executor;

public final class PendingRecording {
    private final Recorder recorder;
    private final File file;

    PendingRecording(Recorder recorder, File file) {
        this.recorder = recorder;
        this.file = file;
    }

    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        return new Recording(recorder, file, executor, listener);
    }
}
