// Stand-in for Kotlin's error(): throws IllegalStateException with the message, through errors.ErrorReporter.
package m8;

public final class Errors {
    public static void fail(String message) {
        errors.ErrorReporter.reportIllegalState(message);
    }
}
