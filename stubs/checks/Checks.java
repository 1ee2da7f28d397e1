// Stand-in for kotlin's TODO(reason): an operation that has no implementation.
package checks;

public final class Checks {
    public static void check(String reason) {
        throw new kotlin.NotImplementedError("An operation is not implemented: " + reason);
    }
}
