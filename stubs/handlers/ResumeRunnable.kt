// Stand-in for HandlerContext.scheduleResumeAfterDelay's Runnable, whose served class is internal:
// run resumes the waiting continuation, undispatched, on the handler's dispatcher.
package handlers

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
class ResumeRunnable(private val continuation: CancellableContinuation<Unit>, private val dispatcher: CoroutineDispatcher) : Runnable {
    override fun run() = with(continuation) { dispatcher.resumeUndispatched(Unit) }
}
