// Stand-in for a shrunk drag event queue: events arrive on channel f; h records the one taken last.
package x6

import kotlinx.coroutines.channels.Channel

class a_2 {
    @JvmField val f: Channel<Any?> = Channel(Channel.UNLIMITED)
    @JvmField var last: Any? = null

    fun h(event: Any?) {
        last = event
    }

    companion object {
        @JvmStatic fun g(channel: Channel<*>): Any? = channel.tryReceive().getOrNull()
    }
}
