// Stand-in for the view-tag holder of interop release listeners, walked by AppUtils.disposeAllCompositions.
package pooling;

import java.util.ArrayList;

public final class ListenerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
