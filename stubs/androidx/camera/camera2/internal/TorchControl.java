// Stand-in for CameraX's TorchControl: the torch state, settled through a completer.
package androidx.camera.camera2.internal;

public final class TorchControl {
    public boolean on;

    public static void b(TorchControl control, futures.Completer completer, boolean on) {
        control.on = on;
        completer.set(null);
    }
}
