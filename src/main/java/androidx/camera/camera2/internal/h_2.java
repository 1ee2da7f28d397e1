package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

/**
 * Runnable that carries a target and one argument as untyped Objects. When it runs, it casts them
 * for one of eight static calls on camera control, camera, capture pipeline and processing session
 * classes. The selector set at construction picks the call, so callers must pass objects whose
 * runtime types match that branch or run() throws ClassCastException.
 */
public final class h_2 implements Runnable {
    // Selects which target run() forwards the two arguments to.
    public final int e;
    public final Object g;
    public final Object h;

    public h_2(int i, Object obj, Object obj2) {
        this.e = i;
        this.g = obj;
        this.h = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 0 to 6 each have their own branch. Any other value reaches the default, which
        // calls Camera2CameraControlImpl.e with a CameraCaptureCallback.
        switch (this.e) {
            case 0:
                Camera2CameraControlImpl.CameraControlSessionCallback.a((Camera2CameraControlImpl.CameraControlSessionCallback) this.g, (TotalCaptureResult) this.h);
                break;
            case 1:
                Camera2CameraImpl.b((Surface) this.g, (SurfaceTexture) this.h);
                break;
            case 2:
                Camera2CameraImpl.c((Camera2CameraImpl) this.g, (String) this.h);
                break;
            case 3:
                Camera2CameraImpl.g((SessionConfig.ErrorListener) this.g, (SessionConfig) this.h);
                break;
            case 4:
                Camera2CapturePipeline.a((Camera2CameraControlImpl) this.g, (Camera2CapturePipeline.ResultListener) this.h);
                break;
            case 5:
                ProcessingCaptureSession.c((ProcessingCaptureSession) this.g, (DeferrableSurface) this.h);
                break;
            case 6:
                Camera2CameraControlImpl.c((Camera2CameraControlImpl) this.g, (futures.Completer) this.h);
                break;
            default:
                Camera2CameraControlImpl.e((Camera2CameraControlImpl) this.g, (CameraCaptureCallback) this.h);
                break;
        }
    }
}
