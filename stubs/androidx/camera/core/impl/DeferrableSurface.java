// Stand-in for CameraX's DeferrableSurface: a surface that is handed to a session and closed when done.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
