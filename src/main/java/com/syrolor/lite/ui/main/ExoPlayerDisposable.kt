/*
 * Effect result that releases the given ExoPlayer when its Compose effect leaves composition.
 */
package com.syrolor.lite.ui.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerDisposable(
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }
}
