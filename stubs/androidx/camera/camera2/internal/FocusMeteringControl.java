// Stand-in for CameraX's FocusMeteringControl: one focus-metering session at a time, with auto-cancel and timeout.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FocusMeteringControl {
    public long sessionId;
    public boolean active;
    public boolean timedOut;
    public Integer afMode;

    // True once a result shows the wanted AF mode; the session it belongs to becomes current.
    public static boolean a(FocusMeteringControl control, int afMode, long sessionId, TotalCaptureResult result) {
        Integer mode = result.get(CaptureResult.CONTROL_AF_MODE);
        if (mode == null || mode != afMode) {
            return false;
        }
        control.afMode = mode;
        control.sessionId = sessionId;
        return true;
    }

    public static void b(FocusMeteringControl control, boolean active, futures.Completer completer) {
        control.active = active;
        completer.set(active);
    }

    // Starts session id.
    public static void j(FocusMeteringControl control, long id) {
        control.sessionId = id;
        control.active = true;
        control.timedOut = false;
    }

    // Auto-cancel: ends the session if it is still the current one.
    public static void h(FocusMeteringControl control, long id) {
        if (id == control.sessionId) {
            control.active = false;
        }
    }

    // Focus timeout of the current session.
    public static void d(FocusMeteringControl control, long id) {
        if (id == control.sessionId && control.active) {
            control.timedOut = true;
        }
    }

    public static void c(FocusMeteringControl control, long id) {
        if (id == control.sessionId) {
            control.timedOut = false;
        }
    }

    public static void e(FocusMeteringControl control, futures.Completer completer) {
        control.active = false;
        completer.set(null);
    }

    public static void f(FocusMeteringControl control, futures.Completer completer) {
        completer.set(control.active);
    }
}
