/*
 * Lambda whose kind picks its work: 0 renders the kiosk main screen from the captured values, and
 * any other kind refreshes a holder's registration data.
 */
package com.syrolor.lite.ui.main

import android.content.Context

class MainScreenAction2(
    private val field0: Any?,
    private val field1: Any?,
    private val field2: Any?,
    private val field3: Any?,
    private val field4: Any?,
    private val field5: Any?,
    private val kind: Int
) : () -> Any? {
    /**
     * The casts run on each invoke, so captures that do not match the chosen kind throw
     * ClassCastException.
     */
    override fun invoke(): Any? = if (kind == 0) {
        kioskMainScreenContent(
            field0 as kotlinx.coroutines.CoroutineScope,
            field1 as Context,
            field2 as androidx.compose.runtime.MutableState<*>,
            field3 as androidx.compose.runtime.MutableState<*>,
            field4 as com.syrolor.lite.camera.SelfieCameraHelper,
            field5 as com.syrolor.lite.telegram.TelegramManager
        )
    } else {
        val holder = field0 as k1.a_2
        val saver = field1 as k1.f_2
        val registry = field2 as k1.c_2
        val key = field3 as String
        val inputs = field5 as Array<Any?>
        // The registered entry is outdated once the registry or the key changed
        var entryIsOutdated = false
        // The registry is compared by identity and the key by equality.
        if (holder.g !== registry) {
            holder.g = registry
            entryIsOutdated = true
        }
        if (holder.h != key) {
            holder.h = key
            entryIsOutdated = true
        }
        // The saver, field4 and inputs are always replaced, but changing them never marks the
        // entry outdated.
        holder.e = saver
        holder.i = field4
        holder.j = inputs
        val entry = holder.k
        // An existing entry is discarded only when the registry or key changed, and with no entry
        // the new values are only stored.
        if (entry != null && entryIsOutdated) {
            (entry as c3.o_2).b0()
            holder.k = null
            holder.d()
        }
        Unit
    }
}
