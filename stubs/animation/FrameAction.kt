// Stand-in for a shrunk frame lambda; kind 23 is the empty frame action.
package animation

class FrameAction(kind: Int) : (Long) -> Any? {
    override fun invoke(frameTime: Long): Any? = Unit
}
