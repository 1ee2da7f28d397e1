package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.LinkedHashSet;

/**
 * Runnable that forwards a stored int either to a CameraCaptureCallback or to a LinkedHashSet
 * handler, as chosen by the selector.
 */
public final class g_2 implements Runnable {
    // Selects whether run() notifies a capture callback or a session set.
    public final int e;
    public final Object h;
    public final int g;

    /**
     * The int payload comes first and the selector second. obj must match the branch: a
     * CameraCaptureCallback for selector 0, otherwise a LinkedHashSet.
     */
    public g_2(int i, int i2, Object obj) {
        this.e = i2;
        this.h = obj;
        this.g = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                Camera2CameraControlImpl.CameraCaptureCallbackSet.c((CameraCaptureCallback) this.h, this.g);
                break;
            default:
                CaptureSessionRepository$1.a((LinkedHashSet) this.h, this.g);
                break;
        }
    }
}
