// Stand-in for Compose's CompositionLocalProvider and updateChangedFlags entry points.
package z0

import runtime.ComposeComposer
import runtime.ComposerImpl

object p_2 {
    @JvmStatic
    fun x(flags: Int): Int = runtime.SnapshotStates.updateChangedFlags(flags)

    /** CompositionLocalProvider with one provided value. */
    @JvmStatic
    fun a(value: s1_2, content: (Any?, Any?) -> Any?, composer: ComposeComposer, changed: Int): Any? = b(arrayOf(value), content, composer, changed)

    /** CompositionLocalProvider: content runs with every provided value in force. */
    @JvmStatic
    fun b(values: Array<s1_2>, content: (Any?, Any?) -> Any?, composer: ComposeComposer, changed: Int): Any? {
        val impl = composer as ComposerImpl
        impl.startGroup(-1350970552)
        impl.provide(values.associate { it.a to it.b }) { content.invoke(impl, changed and 0x70 shr 4) }
        impl.end(false)
        return kotlin.Unit
    }
}
