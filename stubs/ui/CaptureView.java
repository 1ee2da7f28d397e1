// Stand-in for the Compose host view that offers scroll capture targets.
package ui;

import android.content.Context;
import android.view.View;

public class CaptureView extends View {
    public CaptureView(Context context) {
        super(context);
    }
}
