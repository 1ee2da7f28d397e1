/*
 * Returns the kiosk from a notice slide to the photo frame, starting at the first photo.
 */
package com.syrolor.lite.ui.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun noticeTimeout(msg: com.syrolor.lite.telegram.TelegramMessage, activeNoticeSlide: MutableState<com.syrolor.lite.telegram.TelegramMessage?>, isPhotoFrameKioskMode: MutableState<Boolean>, currentPhotoIndex: MutableIntState) { // Vuelve al marco de fotos tras 18 s si el aviso sigue activo
    delay(18000)
    // This is an identity check. If a newer notice replaced this one during the wait, nothing is
    // reset.
    if (activeNoticeSlide.value === msg) {
        activeNoticeSlide.value = null
        isPhotoFrameKioskMode.value = true
        currentPhotoIndex.intValue = 0
    }
}
