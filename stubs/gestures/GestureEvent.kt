// Stand-in for a drag event: delta packs x in the high 32 bits and y in the low 32 bits.
package gestures

class GestureEvent(val delta: Long)
