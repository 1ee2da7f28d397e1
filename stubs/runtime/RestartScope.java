// Stand-in for Compose's RecomposeScopeImpl: holds the block that re-runs its composable.
package runtime;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2<Object, Object, Object> updateBlock;
}
