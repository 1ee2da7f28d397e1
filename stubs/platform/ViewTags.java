// Stand-in for the view-tag lookup of the controller attached to a view.
package platform;

import android.view.View;

public final class ViewTags {
    public static Object controllerOf(View view) {
        return view.getTag(2131361858);
    }
}
