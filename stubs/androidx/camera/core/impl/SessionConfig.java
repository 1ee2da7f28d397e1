// Stand-in for CameraX's SessionConfig: the surfaces a capture session is opened with, and its error listener.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {
    public final List<DeferrableSurface> surfaces = new ArrayList<>();

    public interface ErrorListener {
        void onError(SessionConfig config);
    }
}
