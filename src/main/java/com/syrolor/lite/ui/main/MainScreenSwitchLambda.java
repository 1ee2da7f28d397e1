/*
 * Routes a two-argument invoke to one of six MainScreenKt content functions, always passing the
 * same stored state holder. The composer and the unboxed int from the call follow the holder.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class MainScreenSwitchLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MutableState field_state$delegate;

    public MainScreenSwitchLambda(MutableState field_state, int kind) {
        this.kind = kind;
        this.field_state$delegate = field_state;
    }

    @Override
    public final Object invoke(Object composeComposer, Object integer) {
        z0.k_2 composeComposer2 = (z0.k_2) composeComposer;
        // A null or non-Integer second argument fails here, before any branch runs.
        int intValue = ((Integer) integer).intValue();
        // Selectors 0 to 4 map directly; 5 and any other value reach kioskStateEffect.
        switch (this.kind) {
            case 0:
                return MainScreenKt.fullPhotoKioskOverlayContent(this.field_state$delegate, composeComposer2, intValue);
            case 1:
                return MainScreenKt.buildFullPhotoOverlay(this.field_state$delegate, composeComposer2, intValue);
            case 2:
                return MainScreenKt.settingsDialogStateContent(this.field_state$delegate, composeComposer2, intValue);
            case 3:
                return MainScreenKt.settingsDialogSection(this.field_state$delegate, composeComposer2, intValue);
            case 4:
                return MainScreenKt.kioskMainScreenPanel(this.field_state$delegate, composeComposer2, intValue);
            default:
                return MainScreenKt.kioskStateEffect(this.field_state$delegate, composeComposer2, intValue);
        }
    }
}
