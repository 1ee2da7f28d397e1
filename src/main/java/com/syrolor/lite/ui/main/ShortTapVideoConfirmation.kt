/*
 * Sends a recorded video file through TelegramManager, shows ENVIADO with a long toast for 3.5
 * seconds on success, and always tries to delete the file afterwards.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.syrolor.lite.telegram.TelegramManager
import java.io.File
import kotlinx.coroutines.delay

internal suspend fun shortTapVideoConfirmation(
    telegramManager: TelegramManager,
    videoFile: File,
    context: Context,
    interactionStatus: MutableState<String>,
) {
    // The finally block also runs when the send throws or the delay is cancelled, so deletion is
    // attempted on every exit.
    try {
        val sent = telegramManager.sendVideoConfirmation(videoFile)
        // A failed send goes straight to LISTO with no toast.
        interactionStatus.value = if (sent) "ENVIADO" else "LISTO"
        if (sent) {
            Toast.makeText(context, "¡Videomensaje enviado a la familia! 🎥❤️", Toast.LENGTH_LONG).show()
            delay(3500)
            interactionStatus.value = "LISTO"
        }
    } finally {
        // The recorded clip is temporary and is removed whether or not it was sent
        try { if (videoFile.exists()) videoFile.delete() } catch (e: Exception) { Log.w("Kiosk", "Error eliminando video temporal: ${e.message}") }
    }
}
