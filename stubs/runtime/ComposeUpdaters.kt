// Stand-in for Compose's node Updater calls and the remember helpers used while emitting nodes.
package runtime

import androidx.compose.runtime.State

object ComposeUpdaters {
    /** Sets a node property on insertion and whenever the value changed. */
    @JvmStatic
    fun setNodeProperty(setter: (Any?, Any?) -> Any?, value: Any?, composer: z0.k_2) {
        val impl = composer as z0.o_2
        if (impl.changed(value) || impl.inserting) setter.invoke(impl.currentNode, value)
    }

    @JvmStatic
    fun setCompositeKeyHash(composer: z0.k_2, hash: Int, setter: (Any?, Any?) -> Any?) {
        val impl = composer as z0.o_2
        if (impl.changed(hash) || impl.inserting) setter.invoke(impl.currentNode, hash)
    }

    /** Runs [block] on the node that is being inserted. */
    @JvmStatic
    fun applyNodeBlock(composer: z0.k_2, block: (Any?) -> Any?) {
        val impl = composer as z0.o_2
        if (impl.inserting) block.invoke(impl.currentNode)
    }

    @JvmStatic
    fun rememberContext(composer: z0.k_2): CompositionContext {
        val impl = composer as z0.o_2
        var context = impl.rememberedValue()
        if (context === EmptyMarker.INSTANCE) {
            context = CompositionContext(impl.coroutineContext, impl.currentLocals())
            impl.updateRememberedValue(context)
        }
        return context as CompositionContext
    }

    @JvmStatic
    fun rememberUpdated(value: Any?, composer: z0.k_2): State<Any?> = SnapshotStates.rememberUpdatedState(value, composer)
}
