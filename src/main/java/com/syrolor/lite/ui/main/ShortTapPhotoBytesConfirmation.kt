/*
 * Sends captured photo bytes through TelegramManager. When the send succeeds it shows ENVIADO for
 * three seconds before going back to LISTO; a failed send goes straight to LISTO.
 */
package com.syrolor.lite.ui.main

import androidx.compose.runtime.MutableState
import com.syrolor.lite.telegram.TelegramManager
import kotlinx.coroutines.delay

internal suspend fun shortTapPhotoBytesConfirmation(
    telegramManager: TelegramManager,
    photoBytes: ByteArray,
    interactionStatus: MutableState<String>,
) {
    val sent = telegramManager.sendPhotoConfirmation(photoBytes)
    interactionStatus.value = if (sent) "ENVIADO" else "LISTO"
    if (!sent) return
    // The 3000 ms hold is shorter than the 3500 ms used by the other success paths.
    delay(3000)
    interactionStatus.value = "LISTO"
}
