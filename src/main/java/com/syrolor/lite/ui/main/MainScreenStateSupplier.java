/*
 * Binds a title state and a subtitle state to one of four MainScreenKt actions and runs that
 * action when invoked with no arguments.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MainScreenStateSupplier implements Function0<Object> {

    /**
     * Every action receives both states in the same order: title, then subtitle.
     */
    public final MutableState subtitleState;
    public final MutableState titleState;
    public final int kind;

    /**
     * Constructor genérico. El strategy decide el comportamiento.
     */
    public MainScreenStateSupplier(MutableState titleState,
                                    MutableState subtitleState,
                                    int strategy) {
        this.kind = strategy;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object invoke() {
        // Strategies 0, 1 and 2 select the callback, the state action and the select action. Every
        // other value, including negative ones, combines the two states.
        switch (kind) {
            case 0:
                return MainScreenKt.kioskMainScreenCallback(titleState, subtitleState);
            case 1:
                return MainScreenKt.kioskStateAction2(titleState, subtitleState);
            case 2:
                return MainScreenKt.kioskMainScreenSelect(titleState, subtitleState);
            default:
                return MainScreenKt.combineKioskStates(titleState, subtitleState);
        }
    }
}
