/*
 * Wraps one of two static Camera2CapturePipeline.TorchTask steps as an AsyncFunction, so a future
 * chain can call the step with the previous stage's Void result; the selector given at
 * construction fixes which step apply() runs.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class a0_2 implements AsyncFunction {
    // Selects which TorchTask step apply() forwards to.
    public final int e;
    public final Camera2CapturePipeline.TorchTask g;

    public a0_2(Camera2CapturePipeline.TorchTask torchTask, int i) {
        this.e = i;
        this.g = torchTask;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // Only selector 0 reaches a; any other value falls through to d.
        switch (this.e) {
            case 0:
                return Camera2CapturePipeline.TorchTask.a(g, (Void) obj);
            default:
                return Camera2CapturePipeline.TorchTask.d(g, (Void) obj);
        }
    }
}
