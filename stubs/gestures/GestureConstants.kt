// Stand-in for Compose's tap gesture defaults: the press handler that does nothing.
package gestures

object GestureConstants {
    @JvmField val DEFAULT_HANDLER: suspend (Any?) -> Unit = {}
}
