// Stand-in for kotlin.NotImplementedError as the shrinker renamed it: thrown where a call has no implementation.
package stubs;

public final class NoImplementation extends Error {
    public NoImplementation() {
        super("An operation is not implemented.");
    }
}
