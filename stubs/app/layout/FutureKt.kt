// Stand-in for kotlinx's Deferred.asCompletableFuture completion handler (FutureKt is a file facade Kotlin cannot name):
// b completes the future with the deferred's result or its failure.
package app.layout

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

object FutureKt {
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(future: CompletableFuture<*>, deferred: Deferred<*>, cause: Throwable?) {
        val target = future as CompletableFuture<Any?>
        if (cause == null) target.complete(deferred.getCompleted()) else target.completeExceptionally(cause)
    }
}
