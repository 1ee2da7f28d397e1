// Stand-in for CameraX's CameraBurstCaptureCallback: only its sequence-end callback is used.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraBurstCaptureCallback {
    public interface CaptureSequenceCallback {
        void onCaptureSequenceCompletedOrAborted(CameraCaptureSession session, int sequenceId, boolean aborted);
    }
}
