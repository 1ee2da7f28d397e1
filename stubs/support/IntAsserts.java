// Stand-in for the shrunk library's int assertion: the same non-negative check as validation.IntValidator.
package support;

public final class IntAsserts {
    public static void assertValue(int value) {
        validation.IntValidator.validate(value);
    }
}
