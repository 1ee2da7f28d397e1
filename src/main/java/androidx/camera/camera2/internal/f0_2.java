package androidx.camera.camera2.internal;

/**
 * Runnable that defers one of four static FocusMeteringControl steps, passing the control and the
 * stored long to it; the selector given at construction picks the step.
 */
public final class f0_2 implements Runnable {
    // Selects which FocusMeteringControl step run() invokes.
    public final int e;
    public final FocusMeteringControl g;
    public final long h;

    public f0_2(int i, long j, FocusMeteringControl focusMeteringControl) {
        this.e = i;
        this.g = focusMeteringControl;
        this.h = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 0, 1 and 2 run j, h and d; any other value runs c.
        switch (this.e) {
            case 0:
                FocusMeteringControl.j(this.g, this.h);
                break;
            case 1:
                FocusMeteringControl.h(this.g, this.h);
                break;
            case 2:
                FocusMeteringControl.d(this.g, this.h);
                break;
            default:
                FocusMeteringControl.c(this.g, this.h);
                break;
        }
    }
}
