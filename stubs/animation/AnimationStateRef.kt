// Stand-in for Compose's AnimationState: the animated value, kept in a snapshot state.
package animation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AnimationStateRef(initial: Any?) {
    var value by mutableStateOf(initial)
}
