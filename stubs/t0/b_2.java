// Stand-in for the shrunk BundleCompat.getParcelable: the parcelable kept under key, or null.
package t0;

import android.os.Bundle;

public final class b_2 {
    @SuppressWarnings("deprecation")
    public static Object l(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
