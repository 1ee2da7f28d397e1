// Stand-in for CameraX's Preview: shows the camera's frame on a surface provider (a PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.camera.camera2.internal.Camera2CameraImpl;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        show();
    }

    @Override
    public void bind(Camera2CameraImpl camera) {
        super.bind(camera);
        show();
    }

    /**
     * Sends one still frame per bind or provider change, not the continuous stream CameraX feeds a
     * surface.
     */
    private void show() {
        if (camera != null && surfaceProvider != null) {
            surfaceProvider.onFrame(camera.frame());
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
