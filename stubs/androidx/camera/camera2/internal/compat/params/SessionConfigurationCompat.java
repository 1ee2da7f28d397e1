// Stand-in for CameraX's SessionConfigurationCompat: the configuration a capture session is opened with.
package androidx.camera.camera2.internal.compat.params;

public final class SessionConfigurationCompat {
}
