// Stand-in for the renamed kotlin.coroutines.CoroutineContext.
package context;

public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
