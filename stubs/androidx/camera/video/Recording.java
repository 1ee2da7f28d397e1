// Stand-in for CameraX's Recording: samples the camera's frames on the main looper and writes them to the
// file as a Motion-JPEG stream (the JPEG frames one after another); stop() finalizes it.
package androidx.camera.video;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.core.util.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    /**
     * Gives about 5 frames a second, where CameraX records at the camera's frame rate.
     */
    static final long FRAME_INTERVAL_MS = 200;

    private final Recorder recorder;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OutputStream out;
    private int frames;

    Recording(Recorder recorder, File file, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.recorder = recorder;
        this.executor = executor;
        this.listener = listener;
        try {
            out = new FileOutputStream(file);
            // Only a Finalize event ever reaches the listener; CameraX also sends Start and Status
            // events.
            handler.post(this::sample);
        } catch (IOException e) {
            executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(VideoRecordEvent.Finalize.ERROR_UNKNOWN, e)));
        }
    }

    private void sample() {
        Camera2CameraImpl camera = recorder.capture.camera;
        if (camera == null) {
            finish(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, new IllegalStateException("VideoCapture is not bound to a camera"));
            return;
        }
        try {
            camera.frame().compress(Bitmap.CompressFormat.JPEG, 80, out);
            frames++;
            handler.postDelayed(this::sample, FRAME_INTERVAL_MS);
        } catch (RuntimeException e) {
            finish(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, e);
        }
    }

    public void stop() {
        if (frames == 0) {
            finish(VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA, new IllegalStateException("No frames were recorded"));
        } else {
            finish(VideoRecordEvent.Finalize.ERROR_NONE, null);
        }
    }

    @Override
    public void close() {
        stop();
    }

    private void finish(int error, Throwable cause) {
        if (out == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        try {
            out.close();
        } catch (IOException e) {
            error = VideoRecordEvent.Finalize.ERROR_UNKNOWN;
            cause = e;
        }
        out = null;
        VideoRecordEvent.Finalize event = new VideoRecordEvent.Finalize(error, cause);
        executor.execute(() -> listener.accept(event));
    }
}
