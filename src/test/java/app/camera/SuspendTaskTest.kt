/*
 * Drives SuspendTask variants on the main dispatcher under Robolectric. Tasks are started
 * undispatched so their first steps happen before start returns. Time is then moved forward with
 * the paused main looper, and each test asserts on the state the task writes: cursor opacity,
 * scroll offsets, view tags, popup position or the published input session.
 */
package app.camera

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SuspendTaskTest {
    /**
     * Packs two floats into one Long: x's raw bits in the high 32 and y's in the low 32. The mask
     * keeps a negative y's sign bits from overwriting x; for example, pack(0f, 2000f) leaves the
     * high half all zero.
     */
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    private fun start(task: SuspendTask, receiver: Any? = null): Job {
        lateinit var job: Job
        // UNDISPATCHED runs the task on the calling thread up to its first suspension, so its
        // immediate effects are visible as soon as start returns. Without a receiver the task gets
        // the launching coroutine scope.
        job = CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) { task.invoke(receiver ?: this) }
        return job
    }
    /**
     * Advances the paused main looper's clock by ms and runs every task due by then, including
     * resumed delays and cancellation handlers.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun cursorBlinksEveryHalfSecondAndEndsHidden() {
        val previous = Job()
        val blink = editing.BlinkState(true)
        // Starting from 0.5 proves that the 1 seen after start was written by the task.
        blink.opacity.set(0.5f)
        val job = start(SuspendTask(9, previous, blink))
        // Starting the task must cancel the job it was given before blinking begins.
        assertTrue(previous.isCancelled)
        assertEquals(1f, blink.opacity.offset)
        advance(500)
        assertEquals(0f, blink.opacity.offset)
        advance(500)
        // The cursor toggles every 500 ms: 1 at start, 0 after 500 ms, 1 again after 1000 ms.
        assertEquals(1f, blink.opacity.offset)
        job.cancel()
        advance(0)
        // Cancelling has to leave the cursor hidden, not at whatever phase it was in.
        assertEquals(0f, blink.opacity.offset)
        val steady = editing.BlinkState(false)
        val still = start(SuspendTask(steady, 9))
        advance(2000)
        // A non-blinking state holds at 1 for the whole 2000 ms and is only hidden on cancel.
        assertEquals(1f, steady.opacity.offset)
        still.cancel()
        advance(0)
        assertEquals(0f, steady.opacity.offset)
    }

    @Test
    fun classifierBlockRunsOnlyWithAClassifier() = runBlocking {
        var calls = 0
        val block: suspend (TextClassifier) -> Any? = { calls++; "classified" }
        // With no classifier the result is null and the block is not called, which the count of 1
        // below confirms.
        assertNull(SuspendTask(null, block).invoke(null))
        assertEquals("classified", SuspendTask(TextClassifier.NO_OP, block).invoke(null))
        assertEquals(1, calls)
    }

    @Test
    fun dismissAnimatesToNegatedOffsetThenHides() = runBlocking {
        val visible = mutableStateOf<Any?>(true)
        val controller = sheet.DismissController(animation.Animator(120f), sheet.DismissController.Visibility(visible))
        var ran = false
        SuspendTask(12, controller, Runnable { ran = true }).invoke(null)
        // The offset must end at -120, the negation of the animator's 120, before visibility is
        // cleared and the runnable runs.
        assertEquals(-120f, controller.offsetAnimator.offset)
        assertEquals(false, visible.value)
        assertTrue(ran)
    }

    @Test
    fun dragEventsScrollByDensityLimitsAndClearTheJobAtTheEnd() {
        val logic = gestures.ScrollLogic()
        val processor = processing.ChannelProcessor(units.UnitConverter(2f), logic)
        // Seeded with a live job so the test can later see that the task clears it.
        processor.activeJob = Job()
        val job = start(SuspendTask(processor, 17))
        processor.channel.trySend(gestures.GestureEvent(pack(10f, 0f)))
        processor.channel.trySend(gestures.GestureEvent(pack(0f, 2000f)))
        advance(0)
        assertEquals(0f, logic.offsetX)
        // The horizontal event leaves offsetX at 0, and the 2000 vertical event ends at 1200. So
        // deltas are converted and bounded, not added raw.
        assertEquals(1200f, logic.offsetY)
        job.cancel()
        advance(0)
        // Cancelling the collecting task must null out activeJob.
        assertNull(processor.activeJob)
    }

    @Test
    fun reversedScrollDeltaFlipsBothAxes() = runBlocking {
        val logic = gestures.ScrollLogic()
        SuspendTask(19, gestures.ScrollDelta(pack(3f, -2f), true), gestures.ScrollNode(logic)).invoke(null)
        assertEquals(-3f, logic.offsetX)
        // When reversed, both axes flip: (3, -2) becomes (-3, 2).
        assertEquals(2f, logic.offsetY)
        SuspendTask(19, gestures.ScrollDelta(pack(3f, -2f), false), gestures.ScrollNode(logic)).invoke(null)
        assertEquals(0f, logic.offsetX)
        // The unreversed (3, -2) lands on the same logic and brings both offsets back to 0, so
        // offsets accumulate across tasks.
        assertEquals(0f, logic.offsetY)
    }

    @Test
    fun finishedControllerClearsOnlyItsOwnViewTag() {
        val view = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        val mine = runtime.ViewController()
        view.setTag(2131361858, mine)
        val job = start(SuspendTask(5, mine, view))
        // The tag must stay in place while the controller is still running.
        assertEquals(mine, view.getTag(2131361858))
        mine.state.value = z0.RecomposerState.ShutDown
        advance(0)
        assertTrue(job.isCompleted)
        // Once the controller reaches ShutDown, the task must complete by itself and remove the
        // tag.
        assertNull(view.getTag(2131361858))
        val other = runtime.ViewController()
        view.setTag(2131361858, mine)
        start(SuspendTask(5, other, view)).cancel()
        advance(0)
        // A task for a different controller must leave a tag that holds another controller
        // untouched, even when it is cancelled.
        assertEquals(mine, view.getTag(2131361858))
    }

    @Test
    fun popupFollowsItsAnchorWhileAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        val root = FrameLayout(activity).apply { addView(anchor) }
        activity.setContentView(root)
        val popup = popup.AnchoredLayout(activity, anchor)
        val job = start(SuspendTask(popup, 7))
        anchor.translationY = 52f
        advance(20)
        // Before the popup is attached, the anchor's move is not followed.
        assertEquals(0f, popup.y)
        root.addView(popup)
        advance(20)
        // After attaching, the popup must pick up the anchor's translation within the 20 ms step,
        // and keep following later moves.
        assertEquals(52f, popup.y)
        anchor.translationY = 60f
        advance(20)
        assertEquals(60f, popup.y)
        job.cancel()
    }

    @Test
    fun inputSessionIsPublishedAfterItsServiceStartsAndClearedOnCancel() {
        lateinit var holder: platform.InputHolder
        val seenAtStart = ArrayList<Any?>()
        // Records the current session at the moment the service starts. The expected null shows
        // the session is published only after the start.
        holder = platform.InputHolder { seenAtStart.add(holder.currentSession.get()) }
        val scope = platform.PlatformScope(object : editing.SessionOwner {}, CoroutineScope(Dispatchers.Main))
        // The platform scope is passed as the task's receiver instead of the launching coroutine.
        val job = start(SuspendTask(platform.InputNode(holder), 4), scope)
        assertEquals(listOf<Any?>(null), seenAtStart)
        // The published session carries the holder's service.
        assertEquals(holder.service, (holder.currentSession.get() as textinput.InputSession).service)
        job.cancel()
        advance(0)
        // Cancelling the task has to clear the published session.
        assertNull(holder.currentSession.get())
    }
}
