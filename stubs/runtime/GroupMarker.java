// Stand-in: renamed source-information marker, joined to z0.b1_2.
package runtime;

public final class GroupMarker extends z0.b1_2 {
}
