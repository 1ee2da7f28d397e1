// Stand-in for CameraX's UseCase: a job bound to a camera, which it reads frames from.
package androidx.camera.core;

import androidx.camera.camera2.internal.Camera2CameraImpl;

public abstract class UseCase {
    public Camera2CameraImpl camera;

    public void bind(Camera2CameraImpl camera) {
        this.camera = camera;
    }
}
