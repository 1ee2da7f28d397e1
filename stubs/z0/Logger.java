// Stand-in for Compose's runtime error log: an internal inconsistency is an IllegalStateException.
package z0;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        throw new IllegalStateException(message);
    }
}
