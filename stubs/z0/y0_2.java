// Stand-in for Compose's MutableState, joined to the served runtime's MutableState.
package z0;

public interface y0_2 extends x2_2, androidx.compose.runtime.MutableState<Object> {
}
