// Stand-in for CameraX's ExposureControl: the exposure compensation index, settled through a completer.
package androidx.camera.camera2.internal;

public final class ExposureControl {
    public int index;

    public static void a(ExposureControl control, futures.Completer completer, int index) {
        control.index = index;
        completer.set(index);
    }
}
