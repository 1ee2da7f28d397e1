/*
 * Captures the orientation, the configuration and seven screen states, so the kiosk main screen
 * layout can be composed later through a two-argument invoke that supplies only the composer and
 * the changed flags.
 */
package com.syrolor.lite.ui.main;

import android.content.res.Configuration;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

public final class MainScreenConfigLambda implements Function2<Object, Object, Object> {
    public final boolean landscape;
    public final Configuration configuration;
    public final State stateHolder;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState listState;
    public final MutableState statusState;
    public final MutableState micState;
    public final MutableState pairState;

    /**
     * All nine values are fixed at construction and every invoke uses them, so different states
     * need a new instance.
     */
    public MainScreenConfigLambda(
            boolean landscape,
            Configuration configuration,
            State stateHolder,
            MutableState titleState,
            MutableState subtitleState,
            MutableState listState,
            MutableState statusState,
            MutableState micState,
            MutableState pairState
    ) {
        this.landscape = landscape;
        this.configuration = configuration;
        this.stateHolder = stateHolder;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.listState = listState;
        this.statusState = statusState;
        this.micState = micState;
        this.pairState = pairState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposeComposer composer = (ComposeComposer) composerObj;
        // The changed value arrives boxed and is unboxed here; a null would throw a
        // NullPointerException.
        int changed = (Integer) changedObj;

        // The argument order must match kioskMainScreenLayout exactly: the landscape flag,
        // configuration and state holder first, then the title, subtitle, list, status, mic and
        // pair states, then the composer and flags.
        return MainScreenKt.kioskMainScreenLayout(
                landscape,
                configuration,
                stateHolder,
                titleState,
                subtitleState,
                listState,
                statusState,
                micState,
                pairState,
                composer,
                changed
        );
    }
}
