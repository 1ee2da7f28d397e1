// Stand-in for Compose's ComposableLambda seen through its invoke overloads: h takes one parameter,
// f three, each followed by the composer and the changed bits.
package h1;

import runtime.ComposeComposer;

public interface i_2 {
    Object h(Object p1, ComposeComposer composer, int changed);

    Object f(Object p1, Object p2, Object p3, ComposeComposer composer, int changed);
}
