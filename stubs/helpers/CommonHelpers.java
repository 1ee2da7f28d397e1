// Stand-in for a small shrunk library helper: a view's parent.
package helpers;

import android.view.View;
import android.view.ViewParent;

public final class CommonHelpers {
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
