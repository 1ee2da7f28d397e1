// Stand-in: renamed holder of Composer.Empty.
package runtime;

public final class ComposerConstants {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;
}
