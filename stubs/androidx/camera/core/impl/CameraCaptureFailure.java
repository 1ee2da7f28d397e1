// Stand-in for CameraX's CameraCaptureFailure: why a capture request failed.
package androidx.camera.core.impl;

public final class CameraCaptureFailure {
}
