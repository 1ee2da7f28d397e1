// Stand-in for CameraX's CameraCaptureCallback: told when a capture request completes, fails or is cancelled.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
    }

    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
    }

    public void onCaptureCancelled(int captureConfigId) {
    }
}
