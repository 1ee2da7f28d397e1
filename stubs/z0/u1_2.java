// Stand-in for Compose's RecomposeScopeImpl: holds the block that re-runs its composable.
package z0;

import kotlin.jvm.functions.Function2;

public class u1_2 {
    public Function2<Object, Object, Object> d;
}
