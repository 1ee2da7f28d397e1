// Stand-in for CameraX's ImageProxy: one captured frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class ImageProxy implements AutoCloseable {
    private final Bitmap bitmap;

    public ImageProxy(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    @Override
    public void close() {
        // Recycles the bitmap toBitmap returned; CameraX's toBitmap gives a new bitmap that
        // outlives close.
        bitmap.recycle();
    }
}
