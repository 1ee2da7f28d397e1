// Stand-in for Compose's node Updater calls and the remember helpers used while emitting nodes.
package runtime

import androidx.compose.runtime.State

object ComposeUpdaters {
    /** Sets a node property on insertion and whenever the value changed. */
    @JvmStatic
    fun setNodeProperty(setter: (Any?, Any?) -> Any?, value: Any?, composer: ComposeComposer) {
        val impl = composer as ComposerImpl
        if (impl.changed(value) || impl.inserting) setter.invoke(impl.currentNode, value)
    }

    @JvmStatic
    fun setCompositeKeyHash(composer: ComposeComposer, hash: Int, setter: (Any?, Any?) -> Any?) {
        val impl = composer as ComposerImpl
        if (impl.changed(hash) || impl.inserting) setter.invoke(impl.currentNode, hash)
    }

    /** Runs [block] on the node that is being inserted. */
    @JvmStatic
    fun applyNodeBlock(composer: ComposeComposer, block: (Any?) -> Any?) {
        val impl = composer as ComposerImpl
        if (impl.inserting) block.invoke(impl.currentNode)
    }

    @JvmStatic
    fun rememberContext(composer: ComposeComposer): CompositionContext {
        val impl = composer as ComposerImpl
        var context = impl.rememberedValue()
        if (context === EmptyMarker.INSTANCE) {
            context = CompositionContext(impl.coroutineContext, impl.currentLocals())
            impl.updateRememberedValue(context)
        }
        return context as CompositionContext
    }

    @JvmStatic
    fun rememberUpdated(value: Any?, composer: ComposeComposer): State<Any?> = SnapshotStates.rememberUpdatedState(value, composer)
}
