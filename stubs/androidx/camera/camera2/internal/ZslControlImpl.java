// Stand-in for CameraX's ZslControlImpl: keeps the latest images for zero-shutter-lag capture.
package androidx.camera.camera2.internal;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.ArrayDeque;

public final class ZslControlImpl {
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

    public static void a(ZslControlImpl control, ImageReaderProxy reader) {
        ImageProxy image = reader.acquireLatestImage();
        if (image != null) {
            control.images.add(image);
        }
    }
}
