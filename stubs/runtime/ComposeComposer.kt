// Stand-in for Compose's Composer interface; ComposerImpl does the work.
package runtime

interface ComposeComposer {
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changedInstance(value: Any?): Boolean
    fun changedInt(value: Int): Boolean
    fun startReplaceGroup(key: Int)
    fun end(isNode: Boolean)
    fun startRestartGroup(key: Int): ComposeComposer
    fun endRestartGroup(): RestartScope?
    fun shouldExecute(forced: Int, parametersChanged: Boolean): Boolean
    fun skipToGroupEnd()
    fun consume(local: Any?): Any?
}
