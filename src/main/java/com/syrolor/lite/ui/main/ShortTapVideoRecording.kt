/*
 * Starts a short selfie video recording with an on-screen countdown running in parallel, and
 * routes the camera callbacks into confirmation coroutines. A recorded file is sent as video. A
 * recording error falls back to taking a photo. If that photo capture fails too, an empty photo
 * confirmation is sent. Each recording outcome cancels the countdown job first, so the counter
 * stops wherever it was.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.syrolor.lite.camera.SelfieCameraHelper
import com.syrolor.lite.telegram.TelegramManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.shortTapVideoRecording(
    cameraHelper: SelfieCameraHelper,
    videoCountdown: MutableState<Int>,
    coroutineScope: CoroutineScope,
    telegramManager: TelegramManager,
    context: Context,
    interactionStatus: MutableState<String>,
) {
    // This is launched in the receiver scope rather than coroutineScope, so it runs alongside
    // recording; both callbacks cancel it through the captured job.
    val countdownJob = launch { videoCountdownTimer(videoCountdown) }
    // The first argument, 6, matches the countdown's starting value.
    cameraHelper.recordShortVideo(
        6,
        { videoFile: File -> onVideoRecorded(countdownJob, coroutineScope, telegramManager, context, interactionStatus, videoFile) },
        { err: Throwable -> onVideoRecordingFailed(countdownJob, cameraHelper, coroutineScope, telegramManager, interactionStatus, err) },
    )
}

internal fun onVideoRecordingFailed(
    countdownJob: Job,
    cameraHelper: SelfieCameraHelper,
    scope: CoroutineScope,
    telegramManager: TelegramManager,
    status: MutableState<String>,
    err: Throwable,
) {
    countdownJob.cancel()
    Log.w("Kiosk", "Fallo video, fallback a foto: ${err.message}")
    cameraHelper.takePicture(
        { bytes: ByteArray -> onPhotoCaptured(scope, telegramManager, status, bytes) },
        { error: Exception -> onPhotoCaptureFailed(scope, telegramManager, status, error) },
    )
}

internal fun onPhotoCaptured(
    scope: CoroutineScope,
    telegramManager: TelegramManager,
    status: MutableState<String>,
    bytes: ByteArray,
) {
    // The camera callbacks are plain functions, so the suspending confirmation work has to be
    // launched in scope.
    scope.launch { shortTapPhotoBytesConfirmation(telegramManager, bytes, status) }
}

internal fun onVideoRecorded(
    countdownJob: Job,
    scope: CoroutineScope,
    telegramManager: TelegramManager,
    context: Context,
    status: MutableState<String>,
    videoFile: File,
) {
    countdownJob.cancel()
    scope.launch { shortTapVideoConfirmation(telegramManager, videoFile, context, status) }
}

internal fun onPhotoCaptureFailed(
    scope: CoroutineScope,
    telegramManager: TelegramManager,
    status: MutableState<String>,
    error: Exception,
) {
    scope.launch { shortTapEmptyPhotoConfirmation(telegramManager, status) }
}
