// Stand-in for a TV item's highlight state: whether it is selected and whether it has focus.
package h0

import androidx.compose.runtime.mutableStateOf

class HighlightState {
    val isSelected = mutableStateOf<Any?>(false)
    val isFocused = mutableStateOf<Any?>(false)
}
