/*
 * Runs the knock-knock selfie sequence each time the collected flow emits. It leaves photo-frame
 * mode, shows a five-second countdown and a white flash, then asks the camera for a picture. A
 * captured photo is sent through the Telegram manager on the given scope, and a camera error shows
 * a toast. Both paths end with the status back at LISTO, and the shared MutableState fields are
 * how the UI sees each step.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.syrolor.lite.camera.SelfieCameraHelper
import com.syrolor.lite.telegram.TelegramManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class KioskCaptureCollector(
    private val cameraHelper: SelfieCameraHelper,
    private val isPhotoFrameKioskMode: MutableState<Boolean>,
    private val lastInteractionTime: MutableState<Long>,
    private val interactionStatus: MutableState<String>,
    private val context: Context,
    private val tocTocCountdown: MutableState<Int>,
    private val flashWhite: MutableState<Boolean>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val telegramManager: TelegramManager
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        isPhotoFrameKioskMode.value = false
        lastInteractionTime.value = System.currentTimeMillis()
        // TOC_TOC stays set until one of the capture callbacks replaces it with ENVIADO or LISTO.
        interactionStatus.value = "TOC_TOC"
        // Vibración de 800 ms y timbre
        vibratePhone(context, 800)
        playDoorbellChime(context)
        // Contador 5, 4, 3, 2, 1
        for (i in 5 downTo 1) {
            tocTocCountdown.value = i
            // There is no beep on 5, so the first tick follows the doorbell chime directly.
            if (i < 5) playCountdownBeep()
            // Each tick is one second, so emit stays suspended about five seconds before the
            // flash.
            delay(1000)
        }
        // Destello blanco al tomar la foto
        flashWhite.value = true
        playShutterSound()
        // The flash is cleared after 200 ms and before takePicture is called.
        delay(200)
        flashWhite.value = false
        // The first lambda receives the photo bytes and the second receives the exception.
        cameraHelper.takePicture(
            { photoBytes -> onPhotoCaptured(coroutineScope, telegramManager, context, interactionStatus, lastInteractionTime, photoBytes) },
            { e -> onCameraError(context, interactionStatus, lastInteractionTime, e) }
        )
    }

    companion object {
    @JvmStatic fun onPhotoCaptured(scope: kotlinx.coroutines.CoroutineScope, manager: TelegramManager, context: android.content.Context, interactionStatus: MutableState<String>, lastInteractionTime: MutableState<Long>, photoBytes: ByteArray) {
        scope.launch {
            val verificationSent = manager.sendPhotoConfirmation(photoBytes, timeoutMs = true)

            // When the send fails, the status goes straight to LISTO, with no toast and no
            // timestamp refresh.
            interactionStatus.value = if (verificationSent) "ENVIADO" else "LISTO"

            if (verificationSent) {
                Toast.makeText(context, "Foto de comprobación enviada a la familia", Toast.LENGTH_SHORT).show()
                // ENVIADO shows for three seconds before the status returns to LISTO.
                kotlinx.coroutines.delay(3000)
                interactionStatus.value = "LISTO"
                lastInteractionTime.value = System.currentTimeMillis()
            }
        }
    }

    @JvmStatic fun onCameraError(context: android.content.Context, interactionStatus: MutableState<String>, lastInteractionTime: MutableState<Long>, e: Exception) {
        Toast.makeText(context, "Error en cámara: ${e.message}", Toast.LENGTH_SHORT).show()
        // The status resets so the kiosk can react to the next knock.
        interactionStatus.value = "LISTO"
        lastInteractionTime.value = System.currentTimeMillis()
    }
    }
}
