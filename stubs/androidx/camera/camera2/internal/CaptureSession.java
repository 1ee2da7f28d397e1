// Stand-in for CameraX's CaptureSession: its output surfaces and the capture sequences still in flight.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CaptureSession {
    public final List<DeferrableSurface> surfaces = new ArrayList<>();
    public final Set<Integer> sequencesInFlight = new HashSet<>();

    public static void c(CaptureSession session, CameraCaptureSession cameraSession, int sequenceId, boolean aborted) {
        session.sequencesInFlight.remove(sequenceId);
    }
}
