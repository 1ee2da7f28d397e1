// Stand-in for CameraX's Camera2CapturePipeline: the pre- and post-capture steps of a still capture.
package androidx.camera.camera2.internal;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import futures.FlashTaskInput;

public final class Camera2CapturePipeline {
    public interface ResultListener extends Camera2CameraControlImpl.CaptureResultListener {
    }

    public static void a(Camera2CameraControlImpl control, ResultListener listener) {
        control.sessionCallback.listeners.add(listener);
    }

    public static final class TorchTask {
        public final TorchControl torch;

        public TorchTask(TorchControl torch) {
            this.torch = torch;
        }

        // Torch on before the capture.
        public static ListenableFuture a(TorchTask task, Void unused) {
            // The torch stub settles this future as soon as its field is set, without waiting on
            // the camera; CameraX completes it only once a capture result shows the new torch
            // state.
            futures.Completer completer = new futures.Completer();
            TorchControl.b(task.torch, completer, true);
            return completer.future;
        }

        // Torch off after the capture.
        public static ListenableFuture d(TorchTask task, Void unused) {
            futures.Completer completer = new futures.Completer();
            TorchControl.b(task.torch, completer, false);
            return completer.future;
        }
    }

    public static final class Pipeline {
        public boolean flashRequired;

        public static ListenableFuture d(Pipeline pipeline, Boolean flashRequired) {
            pipeline.flashRequired = flashRequired;
            return Futures.immediateFuture(null);
        }
    }

    public static final class ScreenFlashTask {
        public FlashTaskInput applied;

        // Applies the flash input and passes the previous stage's result on.
        public static ListenableFuture j(ScreenFlashTask task, FlashTaskInput input, Object previous) {
            task.applied = input;
            return Futures.immediateFuture(previous);
        }
    }
}
