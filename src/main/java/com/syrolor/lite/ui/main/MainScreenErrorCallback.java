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
    public final int kind;
    public final Object contextOrSource;
    public final MutableState state$delegate;
    public final Object stateOrPlayer;

    /**
     * Selector 0: the context goes in contextOrSource and the second holder in stateOrPlayer.
     */
    public MainScreenErrorCallback(Context context, MutableState state, MutableState stateOrPlayer) {
        this.kind = 0;
        this.contextOrSource = context;
        this.state$delegate = state;
        this.stateOrPlayer = stateOrPlayer;
    }

    /**
     * Selector 1: the source String goes in contextOrSource and the ExoPlayer in stateOrPlayer.
     */
    public MainScreenErrorCallback(String source, ExoPlayer player, MutableState state) {
        this.kind = 1;
        this.contextOrSource = source;
        this.stateOrPlayer = player;
        this.state$delegate = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an Exception; the stored context and both holders are
                // passed before it.
                KioskCaptureCollector.onCameraError((Context) this.contextOrSource, this.state$delegate, (MutableState) this.stateOrPlayer, (Exception) obj);
                return kotlin.Unit.INSTANCE;
            default:
                // Here the incoming argument is the Context, cast last, while the stored slots
                // supply the source string and the player.
                return MainScreenKt.VideoPlayer2((String) this.contextOrSource, (ExoPlayer) this.stateOrPlayer, this.state$delegate, (Context) obj);
        }
    }
}
