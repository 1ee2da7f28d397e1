// Stand-in for CameraX's ProcessCameraProvider: binds use cases to the device's cameras for a lifecycle.
// setLensView and setCameraPresent set what the lens sees and whether a camera is there at all.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    public static volatile Bitmap lensView;
    public static volatile boolean cameraPresent = true;

    private final Map<Integer, Camera2CameraImpl> cameras = new HashMap<>();
    private final List<UseCase> bound = new ArrayList<>();

    public static void setLensView(Bitmap view) {
        lensView = view;
    }

    public static void setCameraPresent(boolean present) {
        cameraPresent = present;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    // The use cases stay bound until unbound or until the owner is destroyed.
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Returns nothing, where CameraX returns the bound Camera.
        if (!cameraPresent) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        Camera2CameraImpl camera = cameras.computeIfAbsent(selector.lensFacing, Camera2CameraImpl::new);
        List<UseCase> added = Arrays.asList(useCases);
        // A use case already bound to another lifecycle is rebound here and listed twice in bound,
        // where CameraX throws IllegalStateException; there is also no main-thread check.
        for (UseCase useCase : added) {
            useCase.bind(camera);
        }
        bound.addAll(added);
        Camera2CameraImpl.i(camera, new ArrayList<>(added));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(added);
            }
        });
    }

    public void unbindAll() {
        unbind(new ArrayList<>(bound));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                Camera2CameraImpl.q(useCase.camera, new ArrayList<>(List.of(useCase)));
                useCase.bind(null);
            }
        }
    }
}
