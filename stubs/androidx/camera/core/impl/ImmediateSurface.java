// Stand-in for CameraX's ImmediateSurface: a DeferrableSurface whose Surface exists already.
package androidx.camera.core.impl;

import android.view.Surface;

public final class ImmediateSurface extends DeferrableSurface {
    public final Surface surface;

    public ImmediateSurface(Surface surface) {
        this.surface = surface;
    }
}
