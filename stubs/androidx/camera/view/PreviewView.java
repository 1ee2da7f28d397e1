// Stand-in for CameraX's PreviewView: a view that shows the frames of the Preview it provides for.
package androidx.camera.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public class PreviewView extends ImageView {
    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return this::setImageBitmap;
    }
}
