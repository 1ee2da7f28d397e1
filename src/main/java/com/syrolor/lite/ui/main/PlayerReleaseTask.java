/*
 * Runs one of two static updates on MainScreenKt$VideoPlayer$exoPlayer$1$1$1 with the captured
 * target, chosen by kind: 0 handles a video size change, any other value a playback state change.
 * It returns nothing and holds no state beyond its two fields.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.MutableState;

// Runnable posted from the VideoPlayer's ExoPlayer listener; kind selects which state update runs.
public final class PlayerReleaseTask implements Runnable {
    public final int kind;
    public final MutableState target;

    public PlayerReleaseTask(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VideoPlayerListener.requestLayoutForVideoSize(target);
                return;
            }
            default: {
                VideoPlayerListener.requestLayoutForPlaybackState(target);
            }
        }
    }
}
