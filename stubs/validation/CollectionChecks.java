// Stand-in for kotlin's collection operation failures (reduce on an empty collection).
package validation;

public final class CollectionChecks {
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
