// Stand-in for Compose's CompositionContext: what a child composition takes from its parent.
package runtime;

public final class CompositionContext {
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    public final composable.LocalMap locals;

    public CompositionContext(kotlin.coroutines.CoroutineContext coroutineContext, composable.LocalMap locals) {
        this.coroutineContext = coroutineContext;
        this.locals = locals;
    }
}
