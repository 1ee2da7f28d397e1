// Stand-in for CameraX's Recorder: records the frames of the camera its VideoCapture is bound to.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {
    VideoCapture<Recorder> capture;

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(this, options.file);
    }

    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }
}
