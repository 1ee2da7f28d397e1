/*
 * On media playback completion, hands the finished MediaPlayer to MainScreenKt.playDoorbellChime,
 * which decides what happens next.
 */
package com.syrolor.lite.ui.main;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MainScreenKt.playDoorbellChime(mediaPlayer);
    }
}
