// Stand-in for a scroll delta: packed holds x in the high 32 bits and y in the low 32 bits.
package gestures

class ScrollDelta(val packed: Long, val reversed: Boolean)
