// Stand-in for Compose's node precondition helper (throwIllegalStateException).
package checks;

public final class NodeChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
