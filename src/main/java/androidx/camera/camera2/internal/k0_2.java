package androidx.camera.camera2.internal;

/**
 * Runnable that pairs a target, a boolean and a Completer for later execution, either through
 * FocusMeteringControl.b or through TorchControl.b. Each constructor fixes its own selector, so
 * callers choose the branch by choosing the constructor.
 */
public final class k0_2 implements Runnable {
    // 0: focus metering target, 1: torch target.
    public final int e;
    public final Object i;
    public final boolean h;
    public final futures.Completer g;

    public k0_2(FocusMeteringControl focusMeteringControl, boolean z, futures.Completer completer) {
        this.e = 0;
        this.i = focusMeteringControl;
        this.h = z;
        this.g = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                FocusMeteringControl.b((FocusMeteringControl) this.i, this.h, this.g);
                break;
            default:
                // TorchControl.b takes the Completer before the boolean, the reverse of the focus
                // call above.
                TorchControl.b((TorchControl) this.i, this.g, this.h);
                break;
        }
    }

    public k0_2(TorchControl torchControl, futures.Completer completer, boolean z) {
        this.e = 1;
        this.i = torchControl;
        this.g = completer;
        this.h = z;
    }
}
