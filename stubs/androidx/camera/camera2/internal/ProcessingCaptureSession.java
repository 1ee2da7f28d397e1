// Stand-in for CameraX's ProcessingCaptureSession: a session whose outputs go through a processor.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessingCaptureSession {
    public final List<DeferrableSurface> outputs = new ArrayList<>();
    public SessionConfig config;

    // A surface that terminated leaves the outputs and is closed.
    public static void c(ProcessingCaptureSession session, DeferrableSurface surface) {
        session.outputs.remove(surface);
        surface.close();
    }

    // Opens with the config once its surfaces are ready.
    public static ListenableFuture d(ProcessingCaptureSession session, SessionConfig config, CameraDevice device, SynchronizedCaptureSession.Opener opener, List surfaces) {
        session.config = config;
        session.outputs.addAll(surfaces);
        return Futures.immediateFuture(null);
    }
}
