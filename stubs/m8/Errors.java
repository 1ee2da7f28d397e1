// Stand-in for Kotlin's error(): throws IllegalStateException with the message.
package m8;

public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
