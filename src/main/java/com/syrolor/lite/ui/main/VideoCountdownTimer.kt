/*
 * Counts videoCountdown down from 6 to 1, one second per step, and leaves it at 1 unless cancelled
 * first.
 */
package com.syrolor.lite.ui.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun videoCountdownTimer(
    videoCountdown: MutableState<Int>,
) {
    for (i in 6 downTo 1) {
        videoCountdown.value = i
        delay(1000)
    }
}
