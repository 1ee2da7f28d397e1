package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

/**
 * Runnable that delivers one stored event when it runs: a capture failure or completion to a
 * CameraCaptureCallback, or an exposure step to ExposureControl with a Completer. Fields g and i
 * hold the target and payload as Object and run() casts them back according to the selector, so
 * each constructor must store types that match the branch it selects.
 */
public final class f_2 implements Runnable {
    // 0: capture failed, 1: capture completed, 2: exposure update.
    public final int e;
    public final Object g;
    public final Object i;
    public final int h;

    /**
     * The selector is the last argument and must match obj: 0 needs a CameraCaptureFailure and 1 a
     * CameraCaptureResult. Any other value takes the exposure branch, whose casts expect an
     * ExposureControl and a Completer.
     */
    public f_2(CameraCaptureCallback cameraCaptureCallback, int i, Object obj, int i2) {
        this.e = i2;
        this.g = cameraCaptureCallback;
        this.h = i;
        this.i = obj;
    }

    public f_2(ExposureControl exposureControl, futures.Completer completer, int i) {
        // The selector is fixed at 2, so an object built here always takes the exposure branch.
        this.e = 2;
        this.g = exposureControl;
        this.i = completer;
        this.h = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                Camera2CameraControlImpl.CameraCaptureCallbackSet.a((CameraCaptureCallback) this.g, this.h, (CameraCaptureFailure) this.i);
                break;
            case 1:
                Camera2CameraControlImpl.CameraCaptureCallbackSet.b((CameraCaptureCallback) this.g, this.h, (CameraCaptureResult) this.i);
                break;
            default:
                ExposureControl.a((ExposureControl) this.g, (futures.Completer) this.i, this.h);
                break;
        }
    }
}
