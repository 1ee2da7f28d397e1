// Stand-in for Compose's Composer interface; z0.o_2 does the work.
package z0

interface k_2 {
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
    fun startRestartGroup(key: Int): k_2
    fun endRestartGroup(): runtime.RestartScope?
    fun shouldExecute(forced: Int, parametersChanged: Boolean): Boolean
    fun skipToGroupEnd()
    fun consume(local: Any?): Any?
}
