/*
 * Packs many small callbacks into one function class. kind picks the behaviour, first and second
 * hold values captured at construction, and invoke's argument supplies the per-call input. The
 * branches cover placing a child, attaching insets listeners, registering callbacks, drawing
 * highlights and outlines, updating transitions, emitting interactions, scrolling and shutting
 * down a recomposer. Setup branches return a DisposeAction or EmptyDisposable built from the same
 * captured values. The others return Unit or the forwarded call's result. Kind 18 creates a kind
 * 19 instance.
 */
package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.camera.HoverInteraction
import app.camera.InteractionSource
import app.camera.PressInteraction
import a2.DrawBlock
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import b1.CallbackList
import c.CallbackRegistryOwner
import c.DispatcherCallback
import c.DispatcherCleanup
import com.syrolor.lite.MainActivity
import com.syrolor.lite.camera.SelfieCameraHelper
import com.syrolor.lite.ui.main.mirrorPreviewView
import com.syrolor.lite.ui.main.tvFocusHighlightSelect
import app.render.CallbackEntry
import e.CallbackOwner
import h0.HighlightState
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import k0.Dismissible
import k2.PlacementScope
import k2.Placeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import app.layout.HandlerContext
import app.layout.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import app.layout.FutureKt
import kotlinx.coroutines.launch
import m2.ContentDrawScope
import m8.Errors
import r1.CacheDrawScope
import r1.CallbackHolder
import s.MutableObjectSet
import s1.FocusState
import t1.Offsets
import t1.Size
import u0.TransitionLaunch
import u1.Brush
import u1.Outline
import u1.OutlinePath
import u1.Path
import u1.Shape
import v.AnimationEntry
import v.AnimationRegistration
import v.DeferredAnimation
import v.EmptyDisposable
import v.Transition
import v.TransitionAnimationState
import v0.OutlineColor
import v0.OutlineStyle
import v6.CallbackRegistry
import w0.BoundsState
import w1.DrawScope
import y3.ViewInsets
import y3.ViewInsetsAnimation
import z.DeltaAccumulator
import z.Orientation
import z.ScrollCallback
import z.ScrollDelta
import z.ScrollLogic
import z.ScrollScope
import z0.ReadRecorder
import z0.Recomposer
import z0.RecomposerState

class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Builds kind 17, with the animation state as the scale source and the size state as the
     * target. The style argument is not stored.
     */
    constructor(style: OutlineStyle, animationState: TransitionAnimationState, size: MutableState<*>) :
        this(17, animationState, size)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts first, second and arg to the types its kind expects. A value of
        // another type throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val node = first as OffsetModifierNode
                val placeable = second as Placeable
                val scope = arg as PlacementScope
                val rtlAware = node.rtlAware
                val x = node.x
                // rtlAware picks placeRelative rather than place. The node's x and y are rounded
                // to pixels at call time, so later node changes apply on the next placement.
                if (rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y))
                } else {
                    PlacementScope.place(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y))
                }
                return Unit
            }
            1 -> {
                val holder = first as InsetsHolder
                val view = second as View
                val listener = holder.insetsListener
                // the listeners are only attached for the first user of the holder
                if (holder.accessCount == 0) {
                    ViewInsets.setOnApplyWindowInsetsListener(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsetsAnimation.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++
                return DisposeAction(0, holder, view)
            }
            // Kinds 2 to 4 pass the two captured values and arg straight through and return the
            // callee's result unchanged.
            2 -> return MainActivity.onPermissionsResult(first as MainActivity, second as MutableState<*>, arg as Map<*, *>)
            3 -> return tvFocusHighlightSelect(first as (Any?) -> Any?, second as MutableState<*>, arg as FocusState)
            4 -> return mirrorPreviewView(first as SelfieCameraHelper, second as LifecycleOwner, arg as Context)
            5 -> {
                val owner = first as CallbackOwner
                val entry = second as CallbackEntry
                val registry = owner.registry
                // A registry on the owner takes the entry's callback directly. Otherwise a
                // DispatcherCallback wrapping the entry's dispatcher is added both to that
                // dispatcher's list and to the registry owner's registry.
                if (registry != null) {
                    CallbackRegistry.addCallback(registry, entry.callback)
                } else {
                    val registryOwner: CallbackRegistryOwner? = owner.registryOwner
                    if (registryOwner == null) {
                        // With neither registry nor registry owner, Errors.fail is called, and
                        // null is returned if that call returns.
                        Errors.fail("Unreachable")
                        return null
                    }
                    val dispatcher = entry.dispatcher
                    val cleanup = DispatcherCleanup(dispatcher, null)
                    val callback = DispatcherCallback(dispatcher, cleanup)
                    dispatcher.callbacks.add(callback)
                    CallbackRegistry.addCallback(registryOwner.registry(), callback)
                }
                return DisposeAction(1, owner, entry)
            }
            6 -> {
                val highlight = first as HighlightState
                val brush = second as Brush
                val scope = arg as ContentDrawScope
                // Content is always drawn first, so the brush rectangle covers it only while the
                // highlight is selected or focused.
                scope.drawContent()
                if ((highlight.isSelected.value as Boolean) || (highlight.isFocused.value as Boolean)) {
                    DrawScope.drawRectWithDefaults(scope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            7 -> {
                val state = first as MutableState<*>
                val interactionSource = second as InteractionSource
                // This only builds a DisposeAction from the state and interaction source. No work
                // happens at this point.
                return DisposeAction(2, state, interactionSource)
            }
            8 -> return HandlerContext.z(
                first as HandlerContext,
                second as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`,
                arg as Throwable?
            )
            9 -> return FutureKt.b(first as CompletableFuture<*>, second as Deferred<*>, arg as Throwable?)
            10 -> {
                val onDismiss = first as () -> Any?
                val confirmDismiss = second as (() -> Any?)?
                val dismissible = arg as Dismissible
                // onDismiss always runs first. With no confirmDismiss the dismissible closes;
                // otherwise it closes only when confirmDismiss returns true.
                onDismiss.invoke()
                if (if (confirmDismiss != null) confirmDismiss.invoke() as Boolean else true) {
                    dismissible.close()
                }
                return Unit
            }
            11 -> {
                val registration = first as AnimationRegistration
                val entry = second as AnimationEntry
                // The entry is registered before isRegistered is set to true, so anything reading
                // the flag sees a completed registration.
                registration.registry.register(entry)
                registration.isRegistered.value = true
                return DisposeAction(5, registration, entry)
            }
            12 -> {
                val scope = first as CoroutineScope
                val transition = second as Transition
                // CoroutineStart.UNDISPATCHED runs the transition block in the caller's thread
                // until its first suspension instead of queueing it. The launched Job is not kept.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TransitionLaunch(transition, null) as suspend CoroutineScope.() -> Unit
                )
                return EmptyDisposable()
            }
            13 -> {
                val transition = first as Transition
                val child = second as Transition
                // Kinds 13 and 15 add the captured child or animation state to the transition's
                // list. Kind 14 adds nothing and only returns a DisposeAction.
                transition.transitions.add(child)
                return DisposeAction(6, transition, child)
            }
            14 -> {
                val transition = first as Transition
                val animation = second as DeferredAnimation
                return DisposeAction(7, transition, animation)
            }
            15 -> {
                val transition = first as Transition
                val animationState = second as TransitionAnimationState
                transition.animations.add(animationState)
                return DisposeAction(8, transition, animationState)
            }
            16 -> {
                val boundsState = first as BoundsState
                val bounds = second as BoundsSource
                val other = arg as BoundsSource
                // Each call replaces the bounds state with a new CombinedBounds of the captured
                // source and arg.
                val combined = CombinedBounds(bounds, other)
                boundsState.bounds.value = combined
                return Unit
            }
            17 -> {
                val scaleState = first as State<*>
                val target = second as MutableState<Any?>
                val size = arg as Size
                val scale = (scaleState.value as Number).toFloat()
                // width and height are packed as two float bit patterns in one long
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * scale
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * scale
                // The target is written only when a scaled dimension differs, so an unchanged size
                // causes no state write.
                if (Float.fromBits(((target.value as Size).packedValue shr 32).toInt()) != width ||
                    Float.fromBits(((target.value as Size).packedValue and 0xffffffffL).toInt()) != height
                ) {
                    // Width bits go in the high 32 bits and height bits in the low 32, matching
                    // how they were read. The mask keeps the height's sign bit from filling the
                    // high half.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    target.value = Size(packed)
                }
                return Unit
            }
            18 -> {
                val shape = first as Shape
                val color = second as OutlineColor
                val cacheDraw = arg as CacheDrawScope
                // The outline comes from the cache scope's size and layout direction. The kind 19
                // lambda draws that same outline inside onDrawWithContent.
                val outline = shape.createOutline(cacheDraw.params.size, cacheDraw.params.layoutDirection, cacheDraw)
                val drawOutline = SwitchLambda(19, outline, color)
                return cacheDraw.onDrawWithContent(DrawBlock(16, drawOutline))
            }
            19 -> {
                val outline = first as Outline
                val color = second as OutlineColor
                // The colour is read through color.value() on every draw, not captured when the
                // outline was built.
                Outline.drawOutline(arg as DrawScope, outline, color.value())
                return Unit
            }
            20 -> {
                val interactionSource = first as InteractionSource
                val interaction = second as HoverInteraction
                // Kinds 20 and 23 emit the captured interaction with tryEmit and ignore its
                // result.
                interactionSource.tryEmit(interaction)
                return Unit
            }
            21 -> {
                val path = first as Path
                val brush = second as Brush
                val scope = arg as ContentDrawScope
                // Kinds 21 and 22 draw the content first, then paint the path with the brush over
                // it. Kind 22 takes the path from an OutlinePath.
                scope.drawContent()
                DrawScope.drawPathWithDefaults(scope, path, brush, 0.0f, null, 60)
                return Unit
            }
            22 -> {
                val outline = first as OutlinePath
                val brush = second as Brush
                val scope = arg as ContentDrawScope
                scope.drawContent()
                DrawScope.drawPathWithDefaults(scope, outline.path, brush, 0.0f, null, 60)
                return Unit
            }
            23 -> {
                val interactionSource = first as InteractionSource
                val interaction = second as PressInteraction
                interactionSource.tryEmit(interaction)
                return Unit
            }
            24 -> {
                val holder = first as CallbackHolder
                val callback = second as ScrollCallback
                (holder.callbacks as CallbackList).remove(callback)
                return Unit
            }
            25 -> {
                val scrollScope = first as ScrollScope
                val logic = second as ScrollLogic
                val delta = arg as ScrollDelta
                // The offset is multiplied by -1 when delta.reverse is set. It is adjusted through
                // Offsets.copy according to the logic's orientation before scrollBy.
                val sign = if (delta.reverse) -1.0f else 1.0f
                val offset = delta.offset
                val scaled = Offsets.times(
                    sign,
                    if (logic.orientation == Orientation.Horizontal) Offsets.copy(offset, 0.0f, 1) else Offsets.copy(offset, 0.0f, 2)
                )
                scrollScope.scrollBy(1, scaled)
                return Unit
            }
            26 -> {
                val accumulator = first as DeltaAccumulator
                val callback = second as (Any?) -> Any?
                val pending = accumulator.pending
                accumulator.pending = 0.0f
                callback.invoke(pending)
                return Unit
            }
            27 -> {
                val recorder = first as ReadRecorder
                val readSet = second as MutableObjectSet<Any?>?
                recorder.recordRead(arg)
                if (readSet != null) {
                    readSet.add(arg)
                }
                return Unit
            }
            else -> {
                // Every kind from 28 up reaches this branch. Under stateLock, closeCause and
                // ShutDown are set together. A non-cancellation throwable is attached to cause as
                // suppressed, and a null cause leaves closeCause null.
                val recomposer = first as Recomposer
                val cause = second as Throwable?
                val throwable = arg as Throwable?
                synchronized(recomposer.stateLock) {
                    var closeCause: Throwable? = null
                    if (cause != null) {
                        if (throwable != null && throwable !is CancellationException) {
                            cause.addSuppressed(throwable)
                        }
                        closeCause = cause
                    }
                    recomposer.closeCause = closeCause
                    recomposer.state.value = RecomposerState.ShutDown
                }
                return Unit
            }
        }
    }
}
