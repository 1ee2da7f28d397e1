// Stand-in for CameraX's ImageCapture: takes the bound camera's current frame as a still image.
package androidx.camera.core;

import androidx.camera.camera2.internal.Camera2CameraImpl;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        Camera2CameraImpl bound = camera;
        if (bound == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a valid Camera [ImageCapture]", null)));
            return;
        }
        try {
            // Reads the camera's current frame at once on the calling thread, with no capture
            // request, flash or focus steps as in CameraX.
            ImageProxy image = new ImageProxy(bound.frame());
            executor.execute(() -> callback.onCaptureSuccess(image));
        } catch (RuntimeException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(e.getMessage(), e)));
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
