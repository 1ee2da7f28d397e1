/*
 * Sends a photo confirmation with an empty byte array and sets ENVIADO or LISTO from its result,
 * with no toast and no timed reset.
 */
package com.syrolor.lite.ui.main

import androidx.compose.runtime.MutableState
import com.syrolor.lite.telegram.TelegramManager

internal suspend fun shortTapEmptyPhotoConfirmation(
    telegramManager: TelegramManager,
    interactionStatus: MutableState<String>,
) {
    val sent = telegramManager.sendPhotoConfirmation(ByteArray(0), true)
    interactionStatus.value = if (sent) "ENVIADO" else "LISTO"
}
