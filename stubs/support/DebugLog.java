// Stand-in for the shrunk library's debug logger: a debug line under a tag.
package support;

import android.util.Log;

public final class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
