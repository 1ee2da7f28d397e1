// Stand-in for CameraX's StreamSpec: the stream settings chosen for a use case.
package androidx.camera.core.impl;

public final class StreamSpec {
}
