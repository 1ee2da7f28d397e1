// Stand-in for the shrunk library's throw helpers: each reports its error by throwing it.
package errors;

public final class ErrorReporter {
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportUnexpected() {
        throw new IllegalStateException("Unexpected state");
    }

    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void reportUnsupportedType() {
        throw new IllegalArgumentException("Unsupported type");
    }

    public static void reportUnexpectedValue() {
        throw new IllegalArgumentException("Unexpected value");
    }
}
