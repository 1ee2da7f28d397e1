// Stand-in for Composer.Empty: the value of a remembered slot that was never filled.
package runtime;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
