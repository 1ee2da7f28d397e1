// Stand-in for CameraX's SynchronizedCaptureSessionImpl: a session opened on a device with a configuration.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class SynchronizedCaptureSessionImpl extends SynchronizedCaptureSessionBaseImpl {
    public SynchronizedCaptureSession configured;
    public CameraDevice device;
    public SessionConfigurationCompat configuration;

    public static void e(SynchronizedCaptureSessionImpl impl, SynchronizedCaptureSession session) {
        impl.configured = session;
    }

    /**
     * Stores device and configuration and resolves at once; unlike CameraX, no capture session is
     * opened on the device.
     */
    public static ListenableFuture f(SynchronizedCaptureSessionImpl impl, CameraDevice device, SessionConfigurationCompat configuration, List deferrableSurfaces, List surfaces) {
        impl.device = device;
        impl.configuration = configuration;
        return c(impl, deferrableSurfaces, surfaces);
    }
}
