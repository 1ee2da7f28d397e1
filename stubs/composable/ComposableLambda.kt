// Stand-in for Compose's ComposableLambdaImpl: runs its block inside a restart group of its key.
package composable

import runtime.ComposeComposer

class ComposableLambda(val tracked: Boolean, val key: Int, private val block: Any?) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, h1.i_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = (composer as ComposeComposer).startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?) -> Any?).invoke(impl, changed)
        // The scope that endRestartGroup returns is dropped here, but Compose registers a rerun of
        // this lambda on it so the lambda can recompose alone.
        impl.endRestartGroup()
        return result
    }

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        val impl = (composer as ComposeComposer).startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?) -> Any?).invoke(p1, impl, changed)
        impl.endRestartGroup()
        return result
    }

    override fun h(p1: Any?, composer: ComposeComposer, changed: Int): Any? = invoke(p1, composer, changed)

    override fun f(p1: Any?, p2: Any?, p3: Any?, composer: ComposeComposer, changed: Int): Any? {
        val impl = composer.startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3, impl, changed)
        impl.endRestartGroup()
        return result
    }
}
