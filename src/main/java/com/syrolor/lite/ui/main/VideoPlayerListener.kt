/*
 * Media3 player listener that reports the end of playback through a callback. It also makes the
 * hosting view, held in Compose state, lay itself out again when the player becomes ready or the
 * video size changes.
 */
package com.syrolor.lite.ui.main

class VideoPlayerListener(
    private val onVideoEnded: () -> Unit,
    private val playerViewRef: androidx.compose.runtime.MutableState<android.view.View?>
) : androidx.media3.common.Player.Listener {
    companion object {
        @JvmStatic fun requestLayoutForPlaybackState(playerViewRef: androidx.compose.runtime.MutableState<android.view.View?>) {
            playerViewRef.value?.requestLayout()
        }

        @JvmStatic fun requestLayoutForVideoSize(playerViewRef: androidx.compose.runtime.MutableState<android.view.View?>) {
            playerViewRef.value?.requestLayout()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == androidx.media3.common.Player.STATE_ENDED) {
            onVideoEnded()
        }
        if (playbackState == androidx.media3.common.Player.STATE_READY) {
            // Posting defers requestLayout to the view's message queue, and the helper reads the
            // state again when it runs, so a view that was replaced or cleared in the meantime is
            // handled.
            playerViewRef.value?.post { requestLayoutForPlaybackState(playerViewRef) }
        }
    }

    override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {
        playerViewRef.value?.post { requestLayoutForVideoSize(playerViewRef) }
    }
}
