// Stand-in for CameraX's MeteringRepeatingSession: only its surface-reset callback is used.
package androidx.camera.camera2.internal;

public final class MeteringRepeatingSession {
    public interface SurfaceResetCallback {
        void onSurfaceReset();
    }
}
