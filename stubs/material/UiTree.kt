// Reads and drives the stand-in's screen tree: the start prints it, tests find a node by its text
// and act on it as a user would (click, long click, typing, sliding).
package material

import android.app.Activity
import node.LayoutNode
import semantics.SemanticsActions
import semantics.SemanticsKey
import semantics.SemanticsProps

object UiTree {
    @JvmStatic fun root(activity: Activity): LayoutNode = runtime.Composition.of(activity)!!.root

    @JvmStatic fun prop(node: LayoutNode, key: SemanticsKey): Any? = node.semantics?.props?.get(key)

    @JvmStatic fun text(node: LayoutNode): String? = prop(node, SemanticsProps.text) as String?

    @JvmStatic fun all(node: LayoutNode): List<LayoutNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The first node whose text or content description contains [text]. */
    @JvmStatic fun find(root: LayoutNode, text: String): LayoutNode? = all(root).firstOrNull {
        // Matches a substring of the text or content description and takes the first node of a
        // parent-first walk; Compose's onNodeWithText by default needs the whole text, ignores
        // content descriptions and fails when several nodes match.
        text(it)?.contains(text) == true || (prop(it, SemanticsProps.contentDescription) as? String)?.contains(text) == true
    }

    @JvmStatic fun require(root: LayoutNode, text: String): LayoutNode =
        find(root, text) ?: throw AssertionError("No node with \"$text\" in:\n" + dump(root))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun click(node: LayoutNode) = (prop(node, SemanticsActions.onClick) as () -> Unit).invoke()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun longClick(node: LayoutNode) = (prop(node, SemanticsActions.onLongClick) as () -> Unit).invoke()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun focus(node: LayoutNode, focused: Boolean) = (prop(node, SemanticsActions.onFocusChanged) as (s1.FocusState) -> Any?).invoke(s1.FocusState { focused })

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun type(node: LayoutNode, text: String) = (prop(node, SemanticsActions.setText) as (String) -> Unit).invoke(text)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun slide(node: LayoutNode, value: Float) = (prop(node, SemanticsActions.setProgress) as (Float) -> Unit).invoke(value)

    @JvmStatic fun dump(node: LayoutNode, depth: Int = 0): String {
        val props = node.semantics?.props.orEmpty()
        val line = buildString {
            append("  ".repeat(depth)).append(props[SemanticsProps.role] ?: "Node")
            props.forEach { (key, value) ->
                when {
                    key == SemanticsProps.role -> {}
                    value is Function<*> -> append(" [").append(key).append(']')
                    else -> append(' ').append(key).append('=').append(value)
                }
            }
        }
        return (listOf(line) + node.children.map { dump(it, depth + 1) }).joinToString("\n")
    }
}
