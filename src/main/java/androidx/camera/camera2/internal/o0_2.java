package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * AsyncFunction that hands a List from a prior future to ProcessingCaptureSession.d or to
 * SynchronizedCaptureSessionImpl.f, together with the camera device. Each constructor puts its own
 * kinds of objects into the shared h, i and j fields and fixes the selector, and apply() casts
 * them back according to that selector. The types in those fields therefore depend on which
 * constructor ran; g, the CameraDevice, is the only typed field both branches use.
 */
public final class o0_2 implements AsyncFunction {
    // 0: processing capture session, 1: synchronized capture session.
    public final int e;
    public final Object h;
    public final Object i;
    public final CameraDevice g;
    public final Object j;

    public o0_2(ProcessingCaptureSession processingCaptureSession, SessionConfig sessionConfig, CameraDevice cameraDevice, SynchronizedCaptureSession.Opener opener) {
        this.e = 0;
        this.h = processingCaptureSession;
        this.i = sessionConfig;
        this.g = cameraDevice;
        this.j = opener;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        switch (this.e) {
            case 0:
                // Branch 0 reads h as the ProcessingCaptureSession, i as the SessionConfig and j
                // as the Opener; the incoming List is passed last.
                ProcessingCaptureSession processingCaptureSession = (ProcessingCaptureSession) this.h;
                SessionConfig sessionConfig = (SessionConfig) this.i;
                SynchronizedCaptureSession.Opener opener = (SynchronizedCaptureSession.Opener) this.j;
                List list = (List) obj;
                return ProcessingCaptureSession.d(processingCaptureSession, sessionConfig, this.g, opener, list);
            default:
                // Branch 1 reads h as the SynchronizedCaptureSessionImpl, i as the
                // SessionConfigurationCompat and j as a List stored at construction, which is
                // passed before the incoming List.
                SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl = (SynchronizedCaptureSessionImpl) this.h;
                SessionConfigurationCompat sessionConfigurationCompat = (SessionConfigurationCompat) this.i;
                List list2 = (List) this.j;
                List list3 = (List) obj;
                return SynchronizedCaptureSessionImpl.f(synchronizedCaptureSessionImpl, this.g, sessionConfigurationCompat, list2, list3);
        }
    }

    public o0_2(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl, CameraDevice cameraDevice, SessionConfigurationCompat sessionConfigurationCompat, List list) {
        this.e = 1;
        this.h = synchronizedCaptureSessionImpl;
        // This constructor assigns the device before the config, unlike the first one; what each
        // field means depends on the selector, not on the order of assignment.
        this.g = cameraDevice;
        this.i = sessionConfigurationCompat;
        this.j = list;
    }
}
