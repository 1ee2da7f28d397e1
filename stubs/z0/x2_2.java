// Stand-in for Compose's read-only State, joined to the served runtime's State.
package z0;

public interface x2_2 extends androidx.compose.runtime.State<Object> {
}
