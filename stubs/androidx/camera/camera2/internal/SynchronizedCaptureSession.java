// Stand-in for CameraX's SynchronizedCaptureSession: an open capture session, and the Opener that makes one.
package androidx.camera.camera2.internal;

public interface SynchronizedCaptureSession {
    void close();

    final class Opener {
    }
}
