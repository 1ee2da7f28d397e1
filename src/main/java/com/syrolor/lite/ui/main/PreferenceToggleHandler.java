/*
 * Adapts two boolean callbacks to Function1. invoke unboxes the argument and passes it, with the
 * captured preferences and target, to one of two static MainScreenKt lambdas, and returns their
 * result.
 */
package com.syrolor.lite.ui.main;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Boolean callbacks that update a preference and its state:
//   kind 0 = settings dialog preference toggle
//   kind 1 = preference flag setter
public final class PreferenceToggleHandler implements Function1<Object, Object> {
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableState target;

    public PreferenceToggleHandler(SharedPreferences preferences, MutableState target, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // A null or non-Boolean argument throws here before any preference is touched.
                // Every kind other than 0 behaves like kind 1.
                boolean checked = ((Boolean) obj).booleanValue();
                return MainScreenKt.settingsDialogPreferenceToggle$lambda$99(preferences, target, checked);
            }
            default: {
                boolean value = ((Boolean) obj).booleanValue();
                return MainScreenKt.setPreferenceFlag$lambda$50(preferences, target, value);
            }
        }
    }
}
