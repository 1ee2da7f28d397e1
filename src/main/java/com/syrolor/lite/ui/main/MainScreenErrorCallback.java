/*
 * Adapts two one-argument callbacks: a camera error handler and a video player action. The
 * constructor used sets the selector and fills the untyped slots, and invoke casts them back to
 * match that selector.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

public final class MainScreenErrorCallback implements Function1<Object, Object> {
    public final int switching_field;
    public final Object contextOrSource;
    public final MutableState state$delegate;
    public final Object stateOrPlayer;

    /**
     * Selector 0: the context goes in contextOrSource and the second holder in stateOrPlayer.
     */
    public MainScreenErrorCallback(Context context, MutableState composeMutableState, MutableState composeMutableState2) {
        this.switching_field = 0;
        this.contextOrSource = context;
        this.state$delegate = composeMutableState;
        this.stateOrPlayer = composeMutableState2;
    }

    /**
     * Selector 1: the source String goes in contextOrSource and the ExoPlayer in stateOrPlayer.
     */
    public MainScreenErrorCallback(String source, ExoPlayer player, MutableState composeMutableState) {
        this.switching_field = 1;
        this.contextOrSource = source;
        this.stateOrPlayer = player;
        this.state$delegate = composeMutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        switch (i) {
            case 0:
                // The argument must be an Exception; the stored context and both holders are
                // passed before it.
                KioskCaptureCollector.onCameraError((Context) this.contextOrSource, (androidx.compose.runtime.MutableState) this.state$delegate, (androidx.compose.runtime.MutableState) this.stateOrPlayer, (Exception) obj); return kotlin.Unit.INSTANCE;
            default:
                // Here the incoming argument is the Context, cast last, while the stored slots
                // supply the source string and the player.
                return MainScreenKt.VideoPlayer2((String) this.contextOrSource, (ExoPlayer) this.stateOrPlayer, this.state$delegate, (Context) obj);
        }
    }
}
