// Stand-in for the state of a node's consumed inset bounds.
package w0

import androidx.compose.runtime.mutableStateOf

class BoundsState {
    val bounds = mutableStateOf<Any?>(null)
}
