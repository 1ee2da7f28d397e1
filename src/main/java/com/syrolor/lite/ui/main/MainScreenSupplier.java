/*
 * Wraps six no-argument MainScreenKt actions behind one invoke, chosen by kind, with four untyped
 * slots whose contents depend on kind. Each constructor fills the slots in its own order, so the
 * kind given must match the constructor used. invoke casts the slots back per kind, and a mismatch
 * fails with a ClassCastException.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.syrolor.lite.printer.CatPrinterBleManager;
import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class MainScreenSupplier implements Function0<Object> {

    public final int kind;

    public final Object extra;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always kind 5, which invoke handles in its default branch to save preferences from the three
     * states.
     */
    public MainScreenSupplier(SharedPreferences preferences, MutableState first, MutableState second, MutableState third) {
        this.kind = 5;
        this.extra = preferences;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fits kinds 3 and 4, whose branches read the slots in this same argument order.
     */
    public MainScreenSupplier(Object first, Object second, Object third, Object extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
    }

    /**
     * Fits kinds 1 and 2, whose branches read third and extra as the non-state values and expect
     * first and second to be mutable states.
     */
    public MainScreenSupplier(Object third, Object extra, MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.third = third;
        this.extra = extra;
        this.first = first;
        this.second = second;
    }

    /**
     * Always kind 0. Note that extra is assigned before third, although third is the last
     * parameter.
     */
    public MainScreenSupplier(MutableState first, MutableState second, State extra, MutableState third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> MainScreenKt.kioskScreenSlots(
                    (MutableState) first,
                    (MutableState) second,
                    (State) extra,
                    (MutableState) third
            );

            case 1 -> MainScreenKt.kioskMainScreenAction(
                    (State) third,
                    (State) extra,
                    (MutableState) first,
                    (MutableState) second
            );

            case 2 -> MainScreenKt.telegramSettingsSection(
                    (TelegramManager) third,
                    (Context) extra,
                    (MutableState) first,
                    (MutableState) second
            );

            case 3 -> MainScreenKt.settingsPrinterDialog(
                    (CoroutineScope) first,
                    (Context) second,
                    (TelegramManager) third,
                    (CatPrinterBleManager) extra
            );

            case 4 -> MainScreenKt.kioskMainAction4(
                    (MutableState) first,
                    (MutableState) second,
                    (MutableState) third,
                    (MutableState) extra
            );

            // Kind 5 and every other value outside 0 to 4 land here, so an unexpected kind reaches
            // saveKioskPreferencesAction and is not rejected.
            default -> MainScreenKt.saveKioskPreferencesAction(
                    (SharedPreferences) extra,
                    (MutableState) first,
                    (MutableState) second,
                    (MutableState) third
            );
        };
    }
}
