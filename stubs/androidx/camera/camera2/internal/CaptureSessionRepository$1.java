// Stand-in for CameraX's CaptureSessionRepository camera-state callback: a camera error closes the open sessions.
package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;

public final class CaptureSessionRepository$1 {
    public static void a(LinkedHashSet sessions, int cameraError) {
        for (Object session : sessions) {
            ((SynchronizedCaptureSession) session).close();
        }
        sessions.clear();
    }
}
