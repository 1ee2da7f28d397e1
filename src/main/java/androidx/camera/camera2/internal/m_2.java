package androidx.camera.camera2.internal;

/**
 * Runnable that runs one of two Camera2CameraImpl steps with the stored Completer: selector 0 runs
 * o and any other value runs k. The Completer is handed on, so the chosen step is responsible for
 * settling its future.
 */
public final class m_2 implements Runnable {
    // Selects which Camera2CameraImpl step run() invokes.
    public final int e;
    public final Camera2CameraImpl g;
    public final futures.Completer h;

    public m_2(Camera2CameraImpl camera2CameraImpl, futures.Completer completer, int i) {
        this.e = i;
        this.g = camera2CameraImpl;
        this.h = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                Camera2CameraImpl.o(this.g, this.h);
                break;
            default:
                Camera2CameraImpl.k(this.g, this.h);
                break;
        }
    }
}
