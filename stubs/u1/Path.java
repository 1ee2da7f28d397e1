// Stand-in for Compose's Path: the platform path itself.
package u1;

public class Path extends android.graphics.Path {
}
