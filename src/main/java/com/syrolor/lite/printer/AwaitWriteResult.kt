/*
 * Returns false when the deferred completes false or when nothing completes it within
 * timeoutMillis.
 */
package com.syrolor.lite.printer

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun awaitWriteResult(deferred: CompletableDeferred<Boolean>, timeoutMillis: Long): Boolean =
    withTimeoutOrNull(timeoutMillis) { deferred.await() } ?: false
