/*
 * Adapts a boolean Function1 callback to one of two static MainScreenKt lambdas, which receive the
 * captured CatPrinterBleManager and the toggled value. Unlike the other handlers, it holds no
 * state target.
 */
package com.syrolor.lite.ui.main;

import com.syrolor.lite.printer.CatPrinterBleManager;

import kotlin.jvm.functions.Function1;

// Printer toggle callbacks:
//   kind 0 = printer settings section
//   kind 1 = settings dialog printer setup
public final class PrinterToggleHandler implements Function1<Object, Object> {
    public final int kind;
    public final CatPrinterBleManager printerManager;

    public PrinterToggleHandler(CatPrinterBleManager printerManager, int kind) {
        this.kind = kind;
        this.printerManager = printerManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed before the switch, so every kind requires a non-null Boolean and
        // throws on null before either lambda runs.
        boolean value = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0: {
                return MainScreenKt.printerSettingsSection$lambda$15(printerManager, value);
            }
            default: {
                return MainScreenKt.settingsDialogPrinterSetup$lambda$100$lambda$97(printerManager, value);
            }
        }
    }
}
