// Stand-in for Compose's runtime log: an inconsistency is reported and the caller goes on.
package z0;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        android.util.Log.e("ComposeRuntime", message);
    }
}
