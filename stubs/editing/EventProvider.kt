// Stand-in for a source of editing events; events() is null when it has none.
package editing

import kotlinx.coroutines.flow.Flow

fun interface EventProvider {
    fun events(): Flow<Any?>?
}
