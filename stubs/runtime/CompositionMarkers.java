// Stand-in: renamed holder of the source-information marker.
package runtime;

public final class CompositionMarkers {
    public static final CompositionMarker DEFAULT = new CompositionMarker();
}
