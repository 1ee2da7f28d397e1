/*
 * Routes a two-argument invoke to one of six MainScreenKt content functions, always passing the
 * same stored state holder. The composer and the unboxed int from the call follow the holder.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

public final class MainScreenSwitchLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MutableState state$delegate;

    public MainScreenSwitchLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state$delegate = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeComposer composer = (ComposeComposer) composerArg;
        // A null or non-Integer second argument fails here, before any branch runs.
        int changed = ((Integer) changedArg).intValue();
        // Selectors 0 to 4 map directly; 5 and any other value reach kioskStateEffect.
        switch (this.kind) {
            case 0:
                return MainScreenKt.fullPhotoKioskOverlayContent(this.state$delegate, composer, changed);
            case 1:
                return MainScreenKt.buildFullPhotoOverlay(this.state$delegate, composer, changed);
            case 2:
                return MainScreenKt.settingsDialogStateContent(this.state$delegate, composer, changed);
            case 3:
                return MainScreenKt.settingsDialogSection(this.state$delegate, composer, changed);
            case 4:
                return MainScreenKt.kioskMainScreenPanel(this.state$delegate, composer, changed);
            default:
                return MainScreenKt.kioskStateEffect(this.state$delegate, composer, changed);
        }
    }
}
