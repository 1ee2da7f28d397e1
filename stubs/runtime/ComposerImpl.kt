// Stand-in for Compose's ComposerImpl: a plain positional composer. Groups keep remembered slots
// and emitted nodes between passes; every pass runs the whole content again, so a state write
// (which schedules a pass) recomposes.
package runtime

import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.CoroutineContext
import z0.BaseApplier

class ComposerImpl(private val applier: BaseApplier, @JvmField val coroutineContext: CoroutineContext) : ComposeComposer {
    private class Group(val key: Int) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var node: Any? = null
    }

    private class Frame(val group: Group, val inserting: Boolean, val keyHash: Long) {
        var child = 0
        var slot = 0
    }

    private class NodeFrame(val node: Any?) {
        val children = ArrayList<Any?>()
    }

    private val root = Group(0)
    private val frames = ArrayList<Frame>()
    private val nodeFrames = ArrayList<NodeFrame>()
    private val nodeChildren = java.util.IdentityHashMap<Any?, List<Any?>>()
    private val afterPass = ArrayList<() -> Unit>()
    private var locals: Map<Any?, Any?> = emptyMap()

    @JvmField var inserting = false
    /**
     * This is a Long here; Compose keeps an Int compound key hash.
     */
    @JvmField var compoundKeyHash = 0L

    /** Runs one composition pass of [content] with [rootLocals] in force, then the effects. */
    fun compose(rootLocals: Map<Any?, Any?>, content: (Any?, Any?) -> Any?) {
        locals = rootLocals
        frames.clear()
        nodeFrames.clear()
        frames.add(Frame(root, root.children.isEmpty() && root.slots.isEmpty(), 0))
        nodeFrames.add(NodeFrame(applier.current()))
        content.invoke(this, 0)
        closeGroup()
        syncChildren(nodeFrames.removeAt(0))
        val effects = ArrayList(afterPass)
        afterPass.clear()
        effects.forEach { it() }
    }

    /** Forgets every remembered value, as when the composition is disposed. */
    fun dispose() {
        forget(root)
        root.children.clear()
        root.slots.clear()
    }

    fun recordSideEffect(effect: () -> Unit) {
        afterPass.add(effect)
    }

    val currentNode: Any? get() = nodeFrames.last().node

    fun startGroup(key: Int) {
        val frame = frames.last()
        val parent = frame.group
        var found = -1
        for (i in frame.child until parent.children.size) {
            if (parent.children[i].key == key) {
                found = i
                break
            }
        }
        val group: Group
        if (found >= 0) {
            // Groups skipped before the match are dropped and forgotten at once; Compose instead
            // keeps them pending and can move one back into place when its key comes up later.
            for (i in found - 1 downTo frame.child) forget(parent.children.removeAt(i))
            group = parent.children[frame.child]
        } else {
            group = Group(key)
            parent.children.add(frame.child, group)
        }
        frame.child++
        val isNew = found < 0
        inserting = frame.inserting || isNew
        compoundKeyHash = java.lang.Long.rotateLeft(frame.keyHash, 3) xor key.toLong()
        frames.add(Frame(group, inserting, compoundKeyHash))
    }

    private fun closeGroup() {
        val frame = frames.removeAt(frames.size - 1)
        val group = frame.group
        while (group.children.size > frame.child) forget(group.children.removeAt(group.children.size - 1))
        while (group.slots.size > frame.slot) forgetValue(group.slots.removeAt(group.slots.size - 1))
        frames.lastOrNull()?.let {
            inserting = it.inserting
            compoundKeyHash = it.keyHash
        }
    }

    private fun forget(group: Group) {
        group.children.forEach { forget(it) }
        group.slots.forEach { forgetValue(it) }
    }

    /**
     * Calls onForgotten at once, during composition; Compose defers onForgotten until the pass's
     * changes are applied.
     */
    private fun forgetValue(value: Any?) {
        if (value is RememberObserver) value.onForgotten()
    }

    private fun collectNodes(group: Group, out: MutableList<Any?>) {
        if (group.node != null) out.add(group.node) else group.children.forEach { collectNodes(it, out) }
    }

    private fun syncChildren(frame: NodeFrame) {
        val old = nodeChildren[frame.node] ?: emptyList()
        if (old.size == frame.children.size && old.indices.all { old[it] === frame.children[it] }) return
        nodeChildren[frame.node] = ArrayList(frame.children)
        val isRoot = frame.node === applier.current()
        if (!isRoot) applier.down(frame.node)
        // Any difference removes every old child and reinserts the whole list. Compose's applier
        // receives only the individual inserts, removes and moves.
        if (old.isNotEmpty()) applier.remove(0, old.size)
        frame.children.forEachIndexed { index, child -> applier.insertTopDown(index, child) }
        if (!isRoot) applier.up()
    }

    override fun rememberedValue(): Any? {
        val frame = frames.last()
        val slots = frame.group.slots
        if (frame.slot >= slots.size) slots.add(EmptyMarker.INSTANCE)
        return slots[frame.slot++]
    }

    override fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val old = frame.group.slots.set(frame.slot - 1, value)
        if (old !== value) {
            forgetValue(old)
            if (value is RememberObserver) afterPass.add { value.onRemembered() }
        }
    }

    private fun updateValue(value: Any?) {
        val frame = frames.last()
        frame.group.slots[frame.slot - 1] = value
    }

    override fun changed(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous === EmptyMarker.INSTANCE || previous != value) {
            updateValue(value)
            return true
        }
        return false
    }

    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changedInt(value: Int): Boolean = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous === EmptyMarker.INSTANCE || previous !== value) {
            updateValue(value)
            return true
        }
        return false
    }

    override fun startReplaceGroup(key: Int) = startGroup(key)
    override fun end(isNode: Boolean) = closeGroup()

    override fun startRestartGroup(key: Int): ComposeComposer {
        startGroup(key)
        return this
    }

    override fun endRestartGroup(): RestartScope {
        closeGroup()
        return RestartScope()
    }

    /** Every pass runs the whole content, so a group always executes. */
    override fun shouldExecute(forced: Int, parametersChanged: Boolean): Boolean = true

    override fun skipToGroupEnd() {
        val frame = frames.last()
        val group = frame.group
        for (i in frame.child until group.children.size) collectNodes(group.children[i], nodeFrames.last().children)
        frame.child = group.children.size
        frame.slot = group.slots.size
    }

    override fun consume(local: Any?): Any? =
        if (locals.containsKey(local) || local !is platform.UiLocal) locals[local] else local.defaultValue.invoke()

    fun currentLocals(): composable.LocalMap = composable.LocalMap(locals)

    /** Runs [content] with [values] (composition local to value) in force below it. */
    fun provide(values: Map<Any?, Any?>, content: () -> Unit) {
        val saved = locals
        locals = saved + values
        try {
            content()
        } finally {
            locals = saved
        }
    }

    fun startReusableNode() = startGroup(125)

    fun createNode(factory: () -> Any?) {
        val node = factory.invoke()
        frames.last().group.node = node
        enterNode(node)
    }

    fun useNode() = enterNode(frames.last().group.node)

    private fun enterNode(node: Any?) {
        nodeFrames.last().children.add(node)
        nodeFrames.add(NodeFrame(node))
    }

    fun endNode(isNode: Boolean) {
        syncChildren(nodeFrames.removeAt(nodeFrames.size - 1))
        closeGroup()
    }

    fun startDefaults() = startGroup(-127)
    /**
     * Always false. Compose's is true whenever the composer is not skipping, and this one never
     * skips.
     */
    val defaultsInvalid: Boolean get() = false
    fun endDefaults() = closeGroup()
}
