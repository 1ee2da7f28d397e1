package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture-result listener that passes each TotalCaptureResult, together with the stored int and
 * long, to FocusMeteringControl.a, and returns that call's boolean unchanged to whoever tests the
 * listener.
 */
public final class i0_2 implements Camera2CameraControlImpl.CaptureResultListener {
    public final FocusMeteringControl a;
    public final int b;
    public final long c;

    /**
     * Arguments arrive as int, long, control but are stored as a, b, c, so the field order differs
     * from the parameter order.
     */
    public i0_2(int i, long j, FocusMeteringControl focusMeteringControl) {
        this.a = focusMeteringControl;
        this.b = i;
        this.c = j;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return FocusMeteringControl.a(this.a, this.b, this.c, totalCaptureResult);
    }
}
