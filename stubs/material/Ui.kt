// Stand-in for Compose foundation and Material3 elements (text, image, button, switch, slider,
// text field, box, row, column, dialog, Android view): each emits a node.LayoutNode whose
// semantics carry its text and handlers. Nothing is measured or drawn.
package material

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import node.LayoutNode
import runtime.ComposeComposer
import runtime.ComposeUpdaters
import runtime.ComposerImpl
import semantics.SemanticsActions
import semantics.SemanticsConfig
import semantics.SemanticsKey
import semantics.SemanticsProps

object Ui {
    /** The key under which an Android view node keeps its view. */
    @JvmField val view = SemanticsKey("AndroidView")
    @JvmField val image = SemanticsKey("Image")

    private val setSemantics = { node: Any?, config: Any? -> (node as LayoutNode).semantics = config as SemanticsConfig }

    private fun emit(composer: ComposeComposer, role: String, props: Map<SemanticsKey, Any?>, content: ((ComposeComposer) -> Unit)? = null) {
        val c = composer as ComposerImpl
        c.startGroup(role.hashCode())
        c.startReusableNode()
        if (c.inserting) c.createNode { LayoutNode() } else c.useNode()
        val config = SemanticsConfig()
        config.props[SemanticsProps.role] = role
        props.forEach { (key, value) -> if (value != null) config.props[key] = value }
        ComposeUpdaters.setNodeProperty(setSemantics, config, c)
        content?.invoke(c)
        c.endNode(true)
        c.end(false)
    }

    @JvmStatic fun text(text: String, composer: ComposeComposer, selected: Boolean = false) =
        emit(composer, "Text", mapOf(SemanticsProps.text to text, SemanticsProps.selected to selected.takeIf { it }))

    @JvmStatic fun image(bitmap: Bitmap?, contentDescription: String?, composer: ComposeComposer) =
        emit(composer, "Image", mapOf(image to bitmap, SemanticsProps.contentDescription to contentDescription))

    @JvmStatic @JvmOverloads
    fun button(text: String, onClick: () -> Unit, composer: ComposeComposer, onLongClick: (() -> Unit)? = null, enabled: Boolean = true) =
        emit(composer, "Button", mapOf(
            SemanticsProps.text to text, SemanticsProps.enabled to enabled,
            SemanticsActions.onClick to onClick.takeIf { enabled }, SemanticsActions.onLongClick to onLongClick?.takeIf { enabled }))

    /** A clickable area whose label and handlers (focus included) are on the node and whose content is below it. */
    @JvmStatic fun clickable(label: String, onClick: () -> Unit, onLongClick: (() -> Unit)?, composer: ComposeComposer,
                             onFocusChanged: ((s1.FocusState) -> Any?)? = null, content: (ComposeComposer) -> Unit) =
        emit(composer, "Button", mapOf(SemanticsProps.text to label, SemanticsActions.onClick to onClick,
            SemanticsActions.onLongClick to onLongClick, SemanticsActions.onFocusChanged to onFocusChanged), content)

    @JvmStatic fun switch(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: ComposeComposer) =
        emit(composer, "Switch", mapOf(
            SemanticsProps.text to label, SemanticsProps.toggleableState to checked,
            SemanticsActions.onClick to { onCheckedChange(!checked) }))

    @JvmStatic fun slider(label: String, value: Float, range: ClosedFloatingPointRange<Float>, onValueChange: (Float) -> Unit, composer: ComposeComposer) =
        emit(composer, "Slider", mapOf(
            SemanticsProps.text to label, SemanticsProps.progress to value,
            SemanticsActions.setProgress to { v: Float -> onValueChange(v.coerceIn(range)) }))

    @JvmStatic fun textField(label: String, value: String, onValueChange: (String) -> Unit, composer: ComposeComposer) =
        emit(composer, "TextField", mapOf(
            SemanticsProps.text to label, SemanticsProps.progress to null, SemanticsProps.contentDescription to value,
            SemanticsActions.setText to onValueChange))

    @JvmStatic fun box(composer: ComposeComposer, content: (ComposeComposer) -> Unit) = emit(composer, "Box", emptyMap(), content)

    @JvmStatic fun row(composer: ComposeComposer, content: (ComposeComposer) -> Unit) = emit(composer, "Row", emptyMap(), content)

    @JvmStatic fun column(composer: ComposeComposer, content: (ComposeComposer) -> Unit) = emit(composer, "Column", emptyMap(), content)

    /** A dialog is a node of the screen tree; its dismiss handler is the node's long-click action. */
    @JvmStatic fun dialog(title: String, onDismiss: () -> Unit, composer: ComposeComposer, content: (ComposeComposer) -> Unit) =
        emit(composer, "Dialog", mapOf(SemanticsProps.text to title, SemanticsActions.onLongClick to onDismiss), content)

    /** The view is made once by factory, kept while the node stays, and updated on every pass. */
    @JvmStatic fun androidView(factory: (Context) -> View, composer: ComposeComposer, update: (View) -> Unit = {}) {
        val c = composer as ComposerImpl
        c.startReplaceGroup(-1783766393)
        var made = c.rememberedValue()
        if (made === runtime.EmptyMarker.INSTANCE) {
            made = factory(c.consume(platform.AndroidLocals.localContext) as Context)
            c.updateRememberedValue(made)
        }
        update(made as View)
        emit(c, "AndroidView", mapOf(view to made))
        c.end(false)
    }
}
