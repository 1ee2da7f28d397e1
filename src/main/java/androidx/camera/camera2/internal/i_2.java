package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

// Each callback casts the shared target to the type it expects.
public final class i_2 implements MeteringRepeatingSession.SurfaceResetCallback, AsyncFunction, CameraBurstCaptureCallback.CaptureSequenceCallback, ForceCloseCaptureSession.OnConfigured, ImageReaderProxy.OnImageAvailableListener, CameraCharacteristicsProvider {
    /**
     * Holds one target object and implements six unrelated callback interfaces. Each method casts
     * the target to the type it needs and forwards to a static or instance method. Only the method
     * that matches the target's runtime type can be used: an instance built around a
     * CaptureSession works as a CaptureSequenceCallback, but calling get() on it throws
     * ClassCastException.
     */
    public final Object e;

    public i_2(Object obj) {
        this.e = obj;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // Continues the Pipeline with the previous stage's Boolean result; anything other than a
        // Boolean fails the cast.
        return Camera2CapturePipeline.Pipeline.d((Camera2CapturePipeline.Pipeline) this.e, (Boolean) obj);
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
    public final Object get(CameraCharacteristics.Key key) {
        // Reads characteristics through the compat wrapper, so the target must be a
        // CameraCharacteristicsCompat rather than a raw CameraCharacteristics.
        return ((CameraCharacteristicsCompat) this.e).get(key);
    }

    @Override // androidx.camera.camera2.internal.CameraBurstCaptureCallback.CaptureSequenceCallback
    public final void onCaptureSequenceCompletedOrAborted(CameraCaptureSession cameraCaptureSession, int i, boolean z) {
        // Passes the session, the int and the boolean to CaptureSession.c unchanged, along with
        // the target session.
        CaptureSession.c((CaptureSession) this.e, cameraCaptureSession, i, z);
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ZslControlImpl.a((ZslControlImpl) this.e, imageReaderProxy);
    }

    @Override // androidx.camera.camera2.internal.MeteringRepeatingSession.SurfaceResetCallback
    public final void onSurfaceReset() {
        // The reset notification carries no data, so the camera is the only argument handed on.
        Camera2CameraImpl.j((Camera2CameraImpl) this.e);
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession.OnConfigured
    public final void run(SynchronizedCaptureSession synchronizedCaptureSession) {
        SynchronizedCaptureSessionImpl.e((SynchronizedCaptureSessionImpl) this.e, synchronizedCaptureSession);
    }
}
