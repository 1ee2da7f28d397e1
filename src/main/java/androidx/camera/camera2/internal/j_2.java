package androidx.camera.camera2.internal;

import java.util.ArrayList;

/**
 * Runnable that runs one of two static Camera2CameraImpl steps with the stored ArrayList: selector
 * 0 runs i and any other value runs q.
 */
public final class j_2 implements Runnable {
    // Selects which Camera2CameraImpl step run() invokes.
    public final int e;
    public final Camera2CameraImpl g;
    public final ArrayList h;

    public j_2(Camera2CameraImpl camera2CameraImpl, ArrayList arrayList, int i) {
        this.e = i;
        this.g = camera2CameraImpl;
        // The list is stored by reference, so changes the caller makes before run() are visible to
        // the step.
        this.h = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                Camera2CameraImpl.i(this.g, this.h);
                break;
            default:
                Camera2CameraImpl.q(this.g, this.h);
                break;
        }
    }
}
