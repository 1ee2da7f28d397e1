// Stand-in for a pointer input scope: events arrive on a channel and awaitInput takes the next one.
package input

import kotlinx.coroutines.channels.Channel

open class InputSource {
    val events = Channel<Any?>(Channel.UNLIMITED)

    suspend fun awaitInput(): Any? = events.receive()
}
