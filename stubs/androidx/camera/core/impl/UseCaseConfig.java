// Stand-in for CameraX's UseCaseConfig: the configuration a use case is attached with.
package androidx.camera.core.impl;

public interface UseCaseConfig {
}
