// Stand-in for CameraX's Camera2CameraControlImpl: routes capture results and callbacks to their listeners.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * CameraX's Camera2CameraControlImpl is built from camera characteristics, executors and a
 * control-update callback; this stub has only a no-argument constructor and two listener sets.
 */
public final class Camera2CameraControlImpl {
    public final CameraControlSessionCallback sessionCallback = new CameraControlSessionCallback();
    public final Set<CameraCaptureCallback> sessionCaptureCallbacks = new CopyOnWriteArraySet<>();

    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    public static final class CameraControlSessionCallback {
        public final Set<CaptureResultListener> listeners = new CopyOnWriteArraySet<>();

        // Each listener sees the result; one that returns true is done and leaves the set.
        public static void a(CameraControlSessionCallback callback, TotalCaptureResult result) {
            callback.listeners.removeIf(l -> l.onCaptureResult(result));
        }
    }

    public static final class CameraCaptureCallbackSet {
        public static void a(CameraCaptureCallback callback, int id, CameraCaptureFailure failure) {
            callback.onCaptureFailed(id, failure);
        }

        public static void b(CameraCaptureCallback callback, int id, CameraCaptureResult result) {
            callback.onCaptureCompleted(id, result);
        }

        public static void c(CameraCaptureCallback callback, int id) {
            callback.onCaptureCancelled(id);
        }
    }

    // The completer receives the next capture result.
    public static void c(Camera2CameraControlImpl control, futures.Completer completer) {
        control.sessionCallback.listeners.add(completer::set);
    }

    public static void e(Camera2CameraControlImpl control, CameraCaptureCallback callback) {
        control.sessionCaptureCallbacks.remove(callback);
    }
}
