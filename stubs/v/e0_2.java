// Stand-in for an animation state read as a Compose State.
package v;

public interface e0_2 extends androidx.compose.runtime.State {
}
