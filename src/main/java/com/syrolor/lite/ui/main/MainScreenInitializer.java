/*
 * Acts as a no-argument callback for four settings actions, using three untyped slots and a
 * selector. Each branch casts the slots to the types its MainScreenKt target needs. Which slot
 * holds which type depends on the constructor used, so the selector and the slot contents must
 * agree.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.syrolor.lite.photos.FamilyPhotoManager;
import com.syrolor.lite.printer.CatPrinterBleManager;
import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class MainScreenInitializer implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes the selector to 1 and stores the scope in second, the printer manager in first and the
     * context in third; branch 1 casts in exactly that layout.
     */
    public MainScreenInitializer(CoroutineScope coroutineScope, CatPrinterBleManager printerManager, Context context) {
        this.kind = 1;
        this.second = coroutineScope;
        this.first = printerManager;
        this.third = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // Branch 0 expects a TelegramManager in first, a CoroutineScope in second and a state
            // holder in third.
            case 0:
                result = MainScreenKt.settingsDialogScopedRow((TelegramManager) this.first, (CoroutineScope) this.second, (MutableState) this.third);
                break;
            case 1:
                result = MainScreenKt.settingsDialogScan((CoroutineScope) this.second, (CatPrinterBleManager) this.first, (Context) this.third);
                break;
            case 2:
                // Branch 2 needs a SharedPreferences in first and a Context in second.
                result = MainScreenKt.settingsPreferencesSection((SharedPreferences) this.first, (Context) this.second, (MutableState) this.third);
                break;
            default:
                result = MainScreenKt.settingsPhotoSection((FamilyPhotoManager) this.first, (Context) this.second, (MutableState) this.third);
                break;
        }
        // Every branch's result is returned unchanged.
        return result;
    }

    /**
     * Always puts a MutableState in third, so it suits selectors 0, 2 and 3; branch 1 casts third to
     * Context and needs the other constructor.
     */
    public MainScreenInitializer(Object first, Object second, MutableState third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
