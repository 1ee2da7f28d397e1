// Stand-in for a gesture detector's handler, which AppUtils.runWith hands an input source.
package listeners

import input.InputSource

fun interface InputHandler {
    fun invoke(source: InputSource): Any?
}
