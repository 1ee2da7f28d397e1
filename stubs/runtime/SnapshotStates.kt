// Stand-in for Compose's state factories and changed-flag helpers, over the served snapshot states.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf as servedDerivedStateOf
import androidx.compose.runtime.mutableStateOf as servedMutableStateOf

object SnapshotStates {
    private const val changedLowBitMask = 0x12492492
    private const val changedHighBitMask = changedLowBitMask shl 1
    private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = servedMutableStateOf(value)

    @JvmStatic
    fun derivedStateOf(calculation: () -> Any?): State<Any?> = servedDerivedStateOf(calculation)

    /** Keeps [value] in a remembered state that each pass updates (rememberUpdatedState). */
    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: ComposeComposer): MutableState<Any?> {
        var state = composer.rememberedValue()
        if (state === EmptyMarker.INSTANCE) {
            state = servedMutableStateOf(value)
            composer.updateRememberedValue(state)
        }
        return (state as MutableState<Any?>).also { it.value = value }
    }

    /** A restart passes Same for every parameter that the caller had marked Same or Different. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and changedLowBitMask
        val highBits = flags and changedHighBitMask
        return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}
