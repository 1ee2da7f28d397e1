// Stand-in for Compose's RecomposeScopeImpl: holds the block that re-runs its composable.
package z0;

public class u1_2 {
    public d8.p_2 d;
}
