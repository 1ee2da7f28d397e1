// Stand-in for Compose's TextFieldSelectionManager as its magnifier reads it: offset mapping b,
// field state d, dragged handle q, drag position i(), shown text m() and field value n().
package s0

class d1_2(val b: c3.x_2, var d: h0.b1_2?, val q: androidx.compose.runtime.MutableState<Any?>, private val value: c3.g0_2) {
    var dragPosition: t1.e_2? = null

    fun i() = dragPosition

    fun m() = d?.a?.a

    fun n() = value
}
