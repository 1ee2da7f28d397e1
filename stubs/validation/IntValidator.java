// Stand-in for the shrunk library's int argument check: a value must not be negative.
package validation;

public final class IntValidator {
    public static void validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Value must be non-negative: " + value);
        }
    }
}
