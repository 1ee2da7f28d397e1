package androidx.camera.camera2.internal;

import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import futures.FlashTaskInput;

import java.util.List;

/**
 * AsyncFunction that continues a future chain with one of three calls. Each call takes two stored
 * objects plus the previous stage's result: a CaptureSession with an ImmediateSurface, a
 * ScreenFlashTask with its FlashTaskInput, or a synchronized session with a list. Selectors 0 and
 * 1 pick the first two calls, and any other value picks the list call.
 */
public final class n_2 implements AsyncFunction {
    // Selects which target apply() forwards to.
    public final int e;
    public final Object g;
    public final Object h;

    public n_2(int i, Object obj, Object obj2) {
        this.e = i;
        this.g = obj;
        this.h = obj2;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        switch (this.e) {
            case 0:
                return Camera2CameraImpl.h((CaptureSession) this.g, (ImmediateSurface) this.h, (Void) obj);
            case 1:
                // The incoming result is passed as a plain Object, so this branch puts no type
                // requirement on the prior stage.
                return Camera2CapturePipeline.ScreenFlashTask.j((Camera2CapturePipeline.ScreenFlashTask) this.g, (FlashTaskInput) this.h, obj);
            default:
                // Both the stored h and the incoming result must be Lists; the incoming one comes
                // from the previous future.
                return SynchronizedCaptureSessionBaseImpl.c((SynchronizedCaptureSessionBaseImpl) this.g, (List) this.h, (List) obj);
        }
    }
}
