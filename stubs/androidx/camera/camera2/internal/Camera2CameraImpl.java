// Stand-in for CameraX's Camera2CameraImpl: here the camera device itself, which produces the frames its
// use cases take; a frame is what the lens sees (ProcessCameraProvider.setLensView) or a generated picture.
package androidx.camera.camera2.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * CameraX's Camera2CameraImpl takes a camera id, a camera manager and executors, and drives a real
 * CameraDevice. This stub is built from a lens-facing value only, keeps use cases and session
 * configs in plain collections, and on open and close only sets a flag.
 */
public final class Camera2CameraImpl {
    public final int lensFacing;
    public final Set<Object> attachedUseCases = new LinkedHashSet<>();
    public final Map<String, SessionConfig> activeSessions = new LinkedHashMap<>();
    public CaptureSession session = new CaptureSession();
    public boolean open;
    private int frameCount;

    public Camera2CameraImpl(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    // The generated picture is a face-like disc on a background whose colour moves with every frame.
    public synchronized Bitmap frame() {
        if (!ProcessCameraProvider.cameraPresent) {
            throw new IllegalStateException("Camera " + lensFacing + " is disconnected");
        }
        Bitmap lens = ProcessCameraProvider.lensView;
        if (lens != null) {
            return lens.copy(Bitmap.Config.ARGB_8888, false);
        }
        int n = frameCount++;
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb((n * 8) % 256, 96, 160));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 170));
        new Canvas(bitmap).drawCircle(160, 120, 70, paint);
        return bitmap;
    }

    public static void b(Surface surface, SurfaceTexture texture) {
        surface.release();
        texture.release();
    }

    public static void c(Camera2CameraImpl camera, String useCaseId) {
        camera.activeSessions.remove(useCaseId);
    }

    public static void g(SessionConfig.ErrorListener listener, SessionConfig config) {
        listener.onError(config);
    }

    public static ListenableFuture h(CaptureSession session, ImmediateSurface surface, Void unused) {
        session.surfaces.add(surface);
        return Futures.immediateFuture(null);
    }

    public static void i(Camera2CameraImpl camera, ArrayList useCases) {
        camera.attachedUseCases.addAll(useCases);
        camera.open = true;
    }

    public static void q(Camera2CameraImpl camera, ArrayList useCases) {
        camera.attachedUseCases.removeAll(useCases);
        camera.open = !camera.attachedUseCases.isEmpty();
    }

    // A reset surface means a fresh capture session.
    public static void j(Camera2CameraImpl camera) {
        camera.session = new CaptureSession();
    }

    public static void k(Camera2CameraImpl camera, futures.Completer completer) {
        camera.open = false;
        completer.set(null);
    }

    public static void o(Camera2CameraImpl camera, futures.Completer completer) {
        camera.open = true;
        completer.set(null);
    }

    // Use case active.
    public static void n(Camera2CameraImpl camera, String id, SessionConfig config, UseCaseConfig useCaseConfig, StreamSpec spec, List captureTypes) {
        camera.activeSessions.put(id, config);
    }

    // Use case updated: only an active one takes the new config.
    public static void f(Camera2CameraImpl camera, String id, SessionConfig config, UseCaseConfig useCaseConfig, StreamSpec spec, List captureTypes) {
        camera.activeSessions.replace(id, config);
    }

    // Use case reset: it takes the config on a fresh session.
    public static void l(Camera2CameraImpl camera, String id, SessionConfig config, UseCaseConfig useCaseConfig, StreamSpec spec, List captureTypes) {
        camera.activeSessions.put(id, config);
        camera.session = new CaptureSession();
    }
}
