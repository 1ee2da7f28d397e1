// Stand-in for the renamed kotlin.coroutines.Continuation of a suspend call.
package continuations;

public interface SuspendContinuation extends kotlin.coroutines.Continuation<Object> {
}
