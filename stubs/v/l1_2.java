// Stand-in for the composable content of an animated switch, called with its target state.
package v;

import runtime.ComposeComposer;

public interface l1_2 {
    void a(Object target, ComposeComposer composer, int changed);
}
