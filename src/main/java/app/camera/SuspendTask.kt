/*
 * Runs one of twenty-one coroutine tasks, chosen by an integer kind. Each task casts the two
 * untyped operands to the types it needs. A caller builds the task with the primary constructor or
 * one of the two secondary ones, then invokes it with a receiver that only some branches read,
 * such as a CoroutineScope or a PlatformScope. Most branches hand off to collectors, animators,
 * frame clocks or processors. Several branches wait until cancelled, and their finally blocks
 * restore shared state such as a view tag, an opacity value or a processor's active job. If an
 * operand has the wrong type for the chosen kind, its cast throws a ClassCastException.
 */
package app.camera

import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import animation.AnimationSpec
import animation.Animator
import animation.FrameAction
import blocks.CoroutineBlock
import callbacks.StateCallback
import editing.BlinkState
import editing.EventProvider
import editing.EventReceiver
import editing.SessionOwner
import errors.ErrorReporter
import frames.FrameCallbackWrapper
import gestures.GestureConstants
import gestures.GestureDefaults
import gestures.GestureEvent
import gestures.GestureTracker
import gestures.ScrollDelta
import gestures.ScrollLogic
import gestures.ScrollNode
import handlers.HandlerLambda
import input.InputSource
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.InputHandler
import nodes.SourceNode
import observers.SourceObserver
import platform.ForwardingCollector
import platform.FramePolicy
import platform.InputNode
import platform.PlatformScope
import platform.SessionRunner
import platform.StateConsumer
import platform.ViewTags
import pointer.AnimationHolder
import pointer.CancelHandler
import pointer.PointerTarget
import popup.AnchoredLayout
import popup.EmptyFrameCallback
import priority.MutationPriority
import processing.ChannelProcessor
import runtime.FlowTarget
import runtime.FrameClocks
import runtime.TargetCollector
import runtime.ViewController
import sheet.DismissController
import state.StatePredicate
import state.TrackedState
import targets.ResultTarget
import textinput.InputSession
import units.UnitConverter
import app.util.AppUtils

/**
 * Suspend block that runs one of several coroutine tasks, chosen by [kind].
 * The tasks that work on their receiver get it as the argument of [invoke].
 */
class SuspendTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind to 11, so the classifier branch runs; a null classifier makes invoke return null
     * without calling the block.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(11, classifier, block)

    /**
     * Leaves first null, so this constructor only suits kinds whose branch never reads first, such
     * as 4, 7 or 17, which read only second and the receiver.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second)

    /**
     * Most kinds return Unit. Kind 11 returns the block's result or null, and kind 7 returns null
     * when a FramePolicy element is present. Kinds 4 and 9 never complete normally and end only by
     * cancellation or an exception.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val emittedValues = ArrayList<Any?>()
                val flow = (first as SuspendTaskOwner).flow
                // The list starts empty and goes to the collector together with the state value;
                // this branch never reads the list afterwards.
                flow.collect(SuspendTaskCollector(0, emittedValues, second as State<Any?>))
                Unit
            }
            1 -> {
                AppUtils.runWith(first as InputSource, second as InputHandler)
                Unit
            }
            2 -> {
                val target = first as PointerTarget
                val callback = StateCallback(second as TrackedState, 1)
                // coroutineScope suspends until the block and every child it launches have
                // finished, so this branch lasts as long as that pointer handling.
                coroutineScope(CoroutineBlock(target, GestureConstants.DEFAULT_HANDLER, callback, null, 6))
                Unit
            }
            3 -> {
                AppUtils.runWith(first as SourceNode, HandlerLambda(8, second as ResultTarget))
                Unit
            }
            4 -> {
                val scope = receiver as PlatformScope
                val node = second as InputNode
                // Starts the input session and waits until the coroutine is cancelled.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val holder = node.holder
                    // The service is started before the session is built and stored in
                    // currentSession, so a published session always refers to a started service.
                    val service = holder.service
                    service.start()
                    val session = InputSession(holder, service)
                    holder.currentSession.set(session)
                    // The continuation is never resumed, so cancellation is the only exit, and at
                    // that point CancelHandler receives the scope and the node.
                    continuation.invokeOnCancellation(CancelHandler(5, scope, node))
                }
            }
            5 -> {
                val controller = first as ViewController
                val view = second as View
                try {
                    // first suspends until the controller's state emits a value that matches the
                    // predicate; the finally block runs whether the wait completes or is
                    // cancelled.
                    controller.state.first(StatePredicate(2, null))
                } finally {
                    // Clears the view's tag only while it still points to this controller.
                    if (ViewTags.controllerOf(view) === controller) {
                        // setTag with a key clears only the tag stored under that key; the view's
                        // other tags stay as they are.
                        view.setTag(2131361858, null)
                    }
                }
                Unit
            }
            6 -> {
                (first as StateFlow<*>).collect(ForwardingCollector(0, second as StateConsumer))
            }
            7 -> {
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    // The check repeats every frame; once a FramePolicy element is found, the
                    // error is reported and the loop ends with null.
                    if (coroutineContext[FramePolicy.Key] != null) {
                        ErrorReporter.reportUnsupported()
                        return null
                    }
                    // Waiting one frame per iteration means the anchor position is compared at
                    // most once per frame.
                    FrameClocks.clockOf(coroutineContext).awaitFrame(EmptyFrameCallback.INSTANCE)
                    // Repositions the layout each frame when its anchor moved on screen.
                    val layout = second as AnchoredLayout
                    val location = layout.locationOnScreen
                    // A detached layout skips the comparison but keeps looping, so it is checked
                    // again on the next frame.
                    if (!layout.isAttachedToWindow) {
                        continue
                    }
                    // The old coordinates are read before getLocationOnScreen overwrites the same
                    // array. For example, old (100, 40) and new (100, 52) differ in y, so
                    // updatePosition runs.
                    val oldX = location[0]
                    val oldY = location[1]
                    layout.anchorView.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    layout.updatePosition()
                }
                Unit
            }
            8 -> {
                // Waits one frame before subscribing; if the provider has no event flow, the
                // branch ends at once with Unit.
                FrameClocks.clockOf(coroutineContext).awaitFrame(FrameCallbackWrapper(1, FrameAction(23)))
                val flow = (first as EventProvider).events() ?: return Unit
                flow.collect(ForwardingCollector(1, second as EventReceiver))
            }
            9 -> {
                val blink = second as BlinkState
                (first as Job?)?.cancelAndJoin()
                try {
                    blink.opacity.set(1.0f)
                    // With blinking disabled, the opacity stays at 1 until cancellation.
                    if (!blink.blinkEnabled) {
                        awaitCancellation()
                    }
                    delay(500L)
                    // Toggles the opacity every 500 ms until cancelled.
                    while (true) {
                        blink.opacity.set(0.0f)
                        delay(500L)
                        blink.opacity.set(1.0f)
                        delay(500L)
                    }
                } finally {
                    // However the loop ends, usually by cancellation, the opacity is left at 0.
                    blink.opacity.set(0.0f)
                }
            }
            10 -> {
                SessionRunner.runSession(first as SessionOwner, second as CoroutineBlock)
            }
            11 -> {
                val classifier = first as TextClassifier?
                if (classifier != null) {
                    @Suppress("UNCHECKED_CAST")
                    val block = second as suspend (TextClassifier) -> Any?
                    block(classifier)
                } else {
                    null
                }
            }
            12 -> {
                val controller = first as DismissController
                val animator = controller.offsetAnimator
                // The target is the negated offset: an offset of 120 animates to -120. The
                // visibility flag and the runnable follow only after this call returns.
                animator.animateTo(0.0f - animator.offset)
                (controller.visibility.visibleState as MutableState<Any?>).value = false
                (second as Runnable).run()
                Unit
            }
            13 -> {
                val scope = receiver as CoroutineScope
                val observer = second as SourceObserver
                val flow = observer.source.flow
                // The collector gets both the observer and the scope, and it runs for as long as
                // the source flow keeps emitting.
                flow.collect(SuspendTaskCollector(2, observer, scope))
                Unit
            }
            14 -> {
                val animator = (first as AnimationHolder).animatable as Animator
                Animator.animateTo(animator, 0.0f, second as AnimationSpec)
                Unit
            }
            15 -> {
                (first as SuspendTaskOwner).emit(second as StartEvent)
                Unit
            }
            16 -> {
                (first as SuspendTaskOwner).emit(second as EndEvent)
                Unit
            }
            17 -> {
                val processor = second as ChannelProcessor
                val scope = receiver as CoroutineScope
                try {
                    // Both distances are converted inside the loop, so density is read again for
                    // each received event.
                    while (scope.coroutineContext.isActive) {
                        val event = (processor.channel as Channel<*>).receive() as GestureEvent
                        val minDistance = (processor.density as UnitConverter).convert(GestureDefaults.MIN_DISTANCE)
                        val maxDistance = (processor.density as UnitConverter).convert(GestureDefaults.MAX_DISTANCE)
                        val logic = processor.scrollLogic as ScrollLogic
                        ChannelProcessor.process(processor, logic, event, minDistance, maxDistance)
                    }
                } finally {
                    // activeJob is cleared however the loop ends, including cancellation while
                    // suspended in receive.
                    processor.activeJob = null
                }
                Unit
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val block = second as suspend (Any?) -> Unit
                (first as ScrollLogic).runScroll(MutationPriority.UserInput, block)
                Unit
            }
            19 -> {
                val delta = first as ScrollDelta
                var sign = 1.0f
                // reversed flips both axes. With x = 3.0 and y = -2.0, the dispatched delta
                // becomes x = -3.0 and y = 2.0.
                if (delta.reversed) {
                    sign = -1.0f
                }
                val logic = (second as ScrollNode).logic
                // The delta packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
                val packed = delta.packed
                val x = Float.fromBits((packed shr 32).toInt()) * sign
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                // The y bits are masked to 32 bits, so the sign extension of a negative y's Int
                // bits cannot overwrite x in the high half.
                val signed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                logic.dispatchDelta(signed, false)
                Unit
            }
            20 -> {
                (first as Job).join()
                (second as GestureTracker).awaitDone()
                Unit
            }
            else -> {
                (first as Flow<*>).collect(TargetCollector(second as FlowTarget, 1))
                Unit
            }
        }
    }
}
