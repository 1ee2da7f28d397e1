/*
 * Writes bytes offset to offset+count-1 and flushes on the IO dispatcher, so callers may suspend
 * from any thread. Stream exceptions reach the caller.
 */
package com.syrolor.lite.printer

import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes one block of data to the output stream and flushes it.
internal suspend fun writeDataBlock(
    stream: OutputStream,
    data: ByteArray,
    offset: Int,
    count: Int
) = withContext(Dispatchers.IO) {
    stream.write(data, offset, count)
    stream.flush()
}
