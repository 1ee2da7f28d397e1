/*
 * Dispatches one of seventeen small closure bodies by the integer kind, each reading its two
 * captured values from first and second through unchecked casts. Kinds 0 to 2 forward to printer
 * and photo handlers, and the others update state holders, send pending intents, search a slot
 * table, launch coroutines, compute a packed position or walk a hash set. A mismatch between kind
 * and the captured types shows up only as a ClassCastException when invoke runs, so callers must
 * pair each kind with the types its branch casts to.
 */
package com.syrolor.lite.ui.main

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import com.syrolor.lite.photos.FamilyPhotoManager
import com.syrolor.lite.printer.CatPrinterBleManager
import com.syrolor.lite.printer.DiscoveredBleDevice
import com.syrolor.lite.printer.PrinterProtocolType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import m2.m0_2
import s0.d1_2
import s0.f1_2

/** Lambda bodies with two captured values, chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class MainScreenTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Builds kind 10, so a later invoke launches block in scope.
     */
    constructor(scope: CoroutineScope, block: Function1<*, *>) : this(10, scope, block)

    /**
     * Each call re-reads first and second, so one instance can be invoked repeatedly; any kind
     * above 15 falls into the final hash-set branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> onPrinterDeviceClick(first as CatPrinterBleManager, second as DiscoveredBleDevice)
            1 -> onPhotoSettingsRequested(first as FamilyPhotoManager, second as Context)
            2 -> setPrinterProtocol(first as CatPrinterBleManager, second as PrinterProtocolType)
            3 -> {
                (first as d.g_2).c = second as () -> Any?
                Unit
            }
            4 -> {
                val newTextState = first as c3.g0_2
                val stateResult = second as MutableState<Any?>
                // The state is written only when x2.v0_2.b reports the b values unequal or the c
                // values differ, so an equal value leaves stateResult untouched.
                if (!x2.v0_2.b(newTextState.b, (stateResult.value as c3.g0_2).b) ||
                    newTextState.c != (stateResult.value as c3.g0_2).c
                ) {
                    stateResult.value = newTextState
                }
                Unit
            }
            5 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                Unit
            }
            6 -> {
                // The captured function is invoked again on every call for a fresh k2.x_2, which
                // goes through V and O before being wrapped in j3.o_2.
                val size = android.support.v4.media.session.b_2.O(
                    (first as o0.e_2).V((second as () -> Any?).invoke() as k2.x_2),
                )
                j3.o_2(size)
            }
            7 -> {
                (first as k0.e_2).d.invoke(second as k0.h_2)
                Unit
            }
            8 -> {
                val context = first as Context
                val intent = second as TextClassification
                // The hash of the classified text is the request code, so different texts get
                // separate PendingIntents while FLAG_UPDATE_CURRENT refreshes one with an equal
                // code; null text uses 0.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    intent.text?.hashCode() ?: 0,
                    intent.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                // From API 34 the send carries a bundle built from ActivityOptions.makeBasic()
                // through the i_2 helper, and a cancelled intent is only logged; below that,
                // send() takes no options and a CanceledException reaches the caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pendingIntent.send(
                            androidx.camera.camera2.internal.compat.i_2.d(ActivityOptions.makeBasic()).toBundle(),
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e",
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            9 -> {
                val owner = first as m1.g_2
                val result = second
                val scope = owner.e
                val table = scope.c
                // The reader opened here gets reader.c() in the finally block, so that call runs
                // even when the search throws.
                val reader = table.c()
                var slot: m1.l_2? = null
                try {
                    // Find the first group whose node or one of whose slots holds the target
                    var group = 0
                    // Groups are scanned in order and the first hit wins: a group's node is
                    // checked before its slots, and a match is either the target itself or a
                    // z0.e2_2 whose a field holds it.
                    search@ while (group < table.g) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === result || (node as? z0.e2_2)?.a === result) {
                                // A null slot index records that the match was the group node
                                // rather than one of its slots.
                                slot = m1.l_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = z0.m2_2.b(group, groups)
                        val next = group + 1
                        // Group data holds five ints per group, so the next group's slot start
                        // sits at next * 5 + 4, and the last group ends at reader.e instead; for
                        // group 2 that reads index 19 when group 3 exists.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        for (index in 0 until slotCount) {
                            val data = reader.h(group, index)
                            if (data === result || (data as? z0.e2_2)?.a === result) {
                                slot = m1.l_2(group, index)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    reader.c()
                }
                // Without a match the result is the empty list; otherwise the path to the slot is read
                // with a second reader, released in its own finally, and followed by scope.I().
                val matchingSlots = if (slot != null) {
                    val pathReader = table.c()
                    val path = try {
                        f8.a_2.Y(pathReader, slot.a, slot.b)
                    } finally {
                        pathReader.c()
                    }
                    path + scope.I()
                } else {
                    emptyList()
                }
                m1.a_2(matchingSlots)
            }
            // UNDISPATCHED runs the block on the calling thread up to its first suspension before
            // invoke returns; h0.l1_2 adapts the Function1 to a suspend block.
            10 -> {
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = h0.l1_2(second as Function1<*, *>, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            11 -> {
                val currentFind = first as d1_2
                val value = ((second as MutableState<Any?>).value as j3.s_2).a
                val sel = currentFind.i()
                // Packed offset with both coordinates unspecified
                var position = 9205357640488583168L
                // With no selection the unspecified position is returned unchanged.
                if (sel != null) {
                    val anchor = sel.a
                    val layoutType = currentFind.m()
                    if (layoutType != null && layoutType.g.length != 0) {
                        val handle = currentFind.q.value as h0.o0_2?
                        val mapping = if (handle == null) -1 else f1_2.`$SwitchMap$h0$o0_2`[handle.ordinal]
                        // A null handle gives -1 and keeps the unspecified position.
                        if (mapping != -1) {
                            // Mappings 1 and 2 take the upper 32 bits of n().b and mapping 3 the
                            // lower 32; any other mapping calls androidx.camera.core.l_2.f() and
                            // makes invoke return null.
                            val rawOffset = when (mapping) {
                                1, 2 -> currentFind.n().b shr 32
                                3 -> currentFind.n().b and 0xffffffffL
                                else -> {
                                    androidx.camera.core.l_2.f()
                                    return null
                                }
                            }
                            val offset = rawOffset.toInt()
                            val layoutResult = currentFind.d?.d()
                            if (layoutResult != null) {
                                val state = currentFind.d
                                val text = if (state != null) state.a.a else null
                                if (text != null) {
                                    // The offset goes through b.n and is then clamped to 0 through
                                    // the text length, so the line lookup never gets an index past
                                    // the end.
                                    val coercedOffset = android.support.v4.media.session.b_2.u(
                                        currentFind.b.n(offset),
                                        0,
                                        text.g.length,
                                    )
                                    val cursorX = Float.fromBits((layoutResult.d(anchor) shr 32).toInt())
                                    val paragraphs = layoutResult.a
                                    val lines = paragraphs.b
                                    val line = lines.d(coercedOffset)
                                    val lineLeft = paragraphs.d(line)
                                    val lineRight = paragraphs.e(line)
                                    // cursorX is the float in the upper 32 bits of d(anchor),
                                    // clamped between the line's two horizontal bounds in
                                    // whichever order they come.
                                    val cursor = android.support.v4.media.session.b_2.t(
                                        cursorX,
                                        Math.min(lineLeft, lineRight),
                                        Math.max(lineLeft, lineRight),
                                    )
                                    // Hide the position when the cursor is dragged too far past the line
                                    if (j3.s_2.a(value, 0L) ||
                                        !(Math.abs(cursorX - cursor) > (value shr 32).toInt() / 2)
                                    ) {
                                        // The limit is half the upper 32 bits of value in integer
                                        // division and is ignored when value equals 0L; with 40
                                        // there, a cursorX of 130 clamped to a line ending at 100
                                        // is 30 away, more than 20, so the position stays
                                        // unspecified.
                                        val top = lines.f(line)
                                        // centerY is the midpoint of lines.f(line) and
                                        // lines.b(line); for 10 and 30 it is 20.
                                        val centerY = (lines.b(line) - top) / 2 + top
                                        // The clamped x bits fill the upper half and the centerY
                                        // bits the lower half.
                                        position = (cursor.toRawBits().toLong() shl 32) or
                                            (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                t1.e_2(position)
            }
            // trySend never suspends and its result is dropped, so a full or closed channel loses
            // the value without notice.
            12 -> {
                (first as Channel<Any?>).trySend(second)
                Unit
            }
            13 -> {
                val node = first as x.o_2
                val measureScope = second as m0_2
                // B receives what node.w.a computes from measureScope.e.c(), the layout direction
                // and the scope itself.
                node.B = node.w.a(measureScope.e.c(), measureScope.layoutDirection, measureScope)
                Unit
            }
            14 -> {
                (first as Ref.ObjectRef<Any?>).element = m2.k_2.h(second as x.g0_2, k2.b1_2.a)
                Unit
            }
            15 -> {
                val boundsList = first as c3.o_2
                val callback = second as () -> Any?
                // The callback runs only when the count read from boundsList.g is 0; any other
                // count skips it on this call.
                if ((boundsList.g as h1.a_2).get() == 0) {
                    callback.invoke()
                }
                Unit
            }
            else -> {
                val set = first as s.g0_2
                val target = second as z0.v_2
                val elements = set.b
                val metadata = set.a
                // metadata is read one word at a time up to lastIndex, its size minus 2, so with
                // fewer than two words no element is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    // Visit every occupied slot; each metadata word covers eight slots
                    while (true) {
                        var word = metadata[index]
                        // Only words whose masked value differs from the constant are scanned byte
                        // by byte; the rest are skipped whole.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 before lastIndex and 7 at it: with index 3 and lastIndex
                            // 3, (0).inv() is -1 and ushr 31 gives 1.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                // A low byte under 128 selects the element at index * 8 + offset,
                                // and the shift then brings the next slot's byte down.
                                if ((word and 0xffL) < 128L) {
                                    target.z(elements[(index shl 3) + offset])
                                }
                                word = word shr 8
                            }
                            // A short count means the last word was just scanned, so the loop
                            // ends.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
        }
    }
}
