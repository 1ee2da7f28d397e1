package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.List;

/**
 * Runnable that captures a string, a session config, a use case config, a stream spec and a list,
 * and passes all of them with the camera to one of three static Camera2CameraImpl steps when it
 * runs. Selector 0 runs n, 1 runs f and any other value runs l. All three steps use the same set
 * of fields, so the only difference between them is the selector.
 */
public final class k_2 implements Runnable {
    // Selects which Camera2CameraImpl step run() invokes.
    public final int e;
    public final Camera2CameraImpl g;
    public final String h;
    public final SessionConfig i;
    public final UseCaseConfig j;
    public final StreamSpec k;
    public final List l;

    /**
     * The selector is the last constructor argument, after all the values that are passed on.
     */
    public k_2(Camera2CameraImpl camera2CameraImpl, String str, SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec, List list, int i) {
        this.e = i;
        this.g = camera2CameraImpl;
        this.h = str;
        this.i = sessionConfig;
        this.j = useCaseConfig;
        this.k = streamSpec;
        this.l = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                Camera2CameraImpl.n(this.g, this.h, this.i, this.j, this.k, this.l);
                break;
            case 1:
                Camera2CameraImpl.f(this.g, this.h, this.i, this.j, this.k, this.l);
                break;
            default:
                Camera2CameraImpl.l(this.g, this.h, this.i, this.j, this.k, this.l);
                break;
        }
    }
}
