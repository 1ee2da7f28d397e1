package androidx.camera.camera2.internal;

/**
 * Runnable that runs one of two FocusMeteringControl steps with the stored Completer: selector 0
 * runs e and any other value runs f. Both steps receive the same control and Completer, so the
 * selector alone decides what happens.
 */
public final class g0_2 implements Runnable {
    // Selects which FocusMeteringControl step run() invokes.
    public final int e;
    public final FocusMeteringControl g;
    public final futures.Completer h;

    public g0_2(FocusMeteringControl focusMeteringControl, futures.Completer completer, int i) {
        this.e = i;
        this.g = focusMeteringControl;
        this.h = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                FocusMeteringControl.e(this.g, this.h);
                break;
            default:
                FocusMeteringControl.f(this.g, this.h);
                break;
        }
    }
}
