// Stand-in for Compose's PointerInputEventHandler: the suspending body that handles a target's input.
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend fun handle()
}
