// Stand-in: renamed holder of the source-information marker.
package runtime;

public final class RuntimeKeys {
    public static final GroupMarker marker = new GroupMarker();
}
