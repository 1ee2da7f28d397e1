// Stand-in for Compose's Android host (setContent): composes the content on the main thread with
// the activity's locals, and composes it again after a write to a state that the last pass read.
package runtime

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.ObserverHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Unlike Compose's setContent, which reuses the activity's ComposeView and has a Recomposer redo
 * only the scopes that a write invalidated, this disposes the activity's earlier composition.
 * After a write to a state that the last pass read, it runs the whole content through
 * composer.compose again in a main-looper post, not on a frame.
 */
class Composition(val activity: Activity, private val content: (Any?, Any?) -> Any?) {
    val root = node.LayoutNode()
    val applier = node.NodeApplier(root)
    private val job = SupervisorJob()
    val composer = ComposerImpl(applier, Dispatchers.Main + job)
    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false
    @Volatile private var dirty = false
    private var writeObserver: ObserverHandle? = null
    @Volatile private var reads: Set<Any> = emptySet()
    @Volatile private var passReads: Set<Any> = emptySet()

    /** The composition locals in force at the root: the activity's context, view and resources. */
    val rootLocals = HashMap<Any?, Any?>().apply {
        val resources = activity.resources
        put(platform.AndroidLocals.localContext, activity)
        put(platform.AndroidLocals.localConfiguration, resources.configuration)
        put(platform.AndroidLocals.localView, activity.window.decorView)
        put(platform.AndroidLocals.localLifecycleOwner, activity as? androidx.lifecycle.LifecycleOwner)
        put(platform.AndroidLocals.localResources, resources)
        put(platform.UiLocals.localDensity, unit.DensityImpl(resources.displayMetrics.density, resources.configuration.fontScale))
        val rtl = resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        put(platform.UiLocals.localLayoutDirection, if (rtl) j3.LayoutDirection.Rtl else j3.LayoutDirection.Ltr)
    }

    fun start() {
        writeObserver = Snapshot.registerGlobalWriteObserver { schedule(it in reads || it in passReads) }
        recompose()
    }

    /** Every write sends the apply notifications (snapshot flows see it); a read state's write recomposes. */
    private fun schedule(recompose: Boolean) {
        if (recompose) dirty = true
        if (scheduled) return
        scheduled = true
        handler.post {
            scheduled = false
            Snapshot.sendApplyNotifications()
            if (dirty) {
                dirty = false
                recompose()
            }
        }
    }

    fun recompose() {
        val seen = java.util.concurrent.ConcurrentHashMap.newKeySet<Any>()
        passReads = seen
        Snapshot.observe(readObserver = { seen.add(it) }) { composer.compose(rootLocals, content) }
        reads = seen
        passReads = emptySet()
    }

    fun dispose() {
        writeObserver?.dispose()
        composer.dispose()
        job.cancel()
    }

    companion object {
        private val compositions = java.util.WeakHashMap<Activity, Composition>()

        @JvmStatic
        fun setContent(activity: Activity, content: (Any?, Any?) -> Any?): Composition {
            compositions.remove(activity)?.dispose()
            return Composition(activity, content).also {
                compositions[activity] = it
                it.start()
            }
        }

        @JvmStatic
        fun of(activity: Activity): Composition? = compositions[activity]
    }
}
