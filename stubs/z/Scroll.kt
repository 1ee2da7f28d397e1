// Stand-ins for Compose's scrolling pieces: orientation, a scroll delta, scroll logic and scope, a pending-delta accumulator.
package z

enum class Orientation { Vertical, Horizontal }

class ScrollDelta(val offset: Long, val reverse: Boolean)

class ScrollLogic(val orientation: Orientation)

interface ScrollScope {
    fun scrollBy(source: Int, offset: Long): Long
}

class DeltaAccumulator {
    var pending = 0.0f
}

class ScrollCallback
