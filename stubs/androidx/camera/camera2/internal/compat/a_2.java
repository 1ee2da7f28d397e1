// Stand-in for the shrunk API-29 helper that gives ExoPlayer's reference performance point (1280x720 at 60 fps).
package androidx.camera.camera2.internal.compat;

import android.media.MediaCodecInfo;

public abstract class a_2 {
    public static void k() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint d() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
