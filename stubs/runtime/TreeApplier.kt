// Stand-in for Compose's node applier: keeps each node's children in order.
package runtime

class TreeApplier(val root: Any) : z0.BaseApplier {
    val children = java.util.IdentityHashMap<Any?, MutableList<Any?>>()
    private val stack = ArrayList<Any?>().apply { add(root) }

    fun childrenOf(node: Any?): List<Any?> = children[node] ?: emptyList()

    private fun list(): MutableList<Any?> = children.getOrPut(stack.last()) { ArrayList() }

    override fun current(): Any? = stack.last()
    override fun down(node: Any?) { stack.add(node) }
    override fun up() { stack.removeAt(stack.size - 1) }
    override fun insertTopDown(index: Int, instance: Any?) = list().add(index, instance)
    override fun insertBottomUp(index: Int, instance: Any?) {}
    override fun remove(index: Int, count: Int) = repeat(count) { list().removeAt(index) }
    override fun move(from: Int, to: Int, count: Int) {
        val list = list()
        val moved = ArrayList(list.subList(from, from + count))
        list.subList(from, from + count).clear()
        list.addAll(if (to > from) to - count else to, moved)
    }
    override fun clear() {
        children.clear()
        stack.clear()
        stack.add(root)
    }
}
