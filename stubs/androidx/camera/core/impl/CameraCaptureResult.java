// Stand-in for CameraX's CameraCaptureResult: metadata of a completed capture.
package androidx.camera.core.impl;

public interface CameraCaptureResult {
}
