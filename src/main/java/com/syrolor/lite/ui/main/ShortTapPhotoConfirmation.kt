/*
 * Sends a photo confirmation with an empty byte array through TelegramManager, then reports the
 * result in interactionStatus and a toast; on success ENVIADO stays on screen before returning to
 * LISTO.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.syrolor.lite.telegram.TelegramManager
import kotlinx.coroutines.delay

internal suspend fun shortTapPhotoConfirmation(
    telegramManager: TelegramManager,
    context: Context,
    interactionStatus: MutableState<String>,
) {
    val sentAsPlaceholder = telegramManager.sendPhotoConfirmation(ByteArray(0), true)
    interactionStatus.value = if (sentAsPlaceholder) "ENVIADO" else "LISTO"
    if (!sentAsPlaceholder) {
        Toast.makeText(context, "No se pudo enviar. Revisa conexión o vinculación.", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, "❤️ ¡Cariño enviado a la familia!", Toast.LENGTH_LONG).show()
        // If the calling coroutine is cancelled during this 3500 ms wait, the reset below never
        // runs.
        delay(3500)
        interactionStatus.value = "LISTO"
    }
}
