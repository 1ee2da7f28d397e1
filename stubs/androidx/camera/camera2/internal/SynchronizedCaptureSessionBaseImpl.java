// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl: holds the deferrable surfaces while the session is open.
package androidx.camera.camera2.internal;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class SynchronizedCaptureSessionBaseImpl implements SynchronizedCaptureSession {
    public List heldSurfaces;
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }

    // Keeps the deferrable surfaces and hands the resolved surfaces on.
    public static ListenableFuture c(SynchronizedCaptureSessionBaseImpl session, List deferrableSurfaces, List surfaces) {
        session.heldSurfaces = deferrableSurfaces;
        return Futures.immediateFuture(surfaces);
    }
}
