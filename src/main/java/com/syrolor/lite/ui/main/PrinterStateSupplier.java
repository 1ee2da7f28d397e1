/*
 * Adapts two no-argument Function0 callbacks. Each passes the captured CatPrinterBleManager and a
 * State target to a static MainScreenKt lambda and returns that lambda's result.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.State;

import com.syrolor.lite.printer.CatPrinterBleManager;

import kotlin.jvm.functions.Function0;

// Printer state suppliers:
//   kind 0 = printer settings section
//   kind 1 = settings dialog printer setup
public final class PrinterStateSupplier implements Function0<Object> {
    public final int kind;
    public final CatPrinterBleManager printerManager;
    public final State target;

    public PrinterStateSupplier(CatPrinterBleManager printerManager, State target, int kind) {
        this.kind = kind;
        this.printerManager = printerManager;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return MainScreenKt.printerSettingsSection$lambda$13$lambda$11(printerManager, target);
            }
            // Any kind other than 0 runs the settings-dialog lambda. Both branches receive the
            // same printerManager and target.
            default: {
                return MainScreenKt.settingsDialogPrinterSetup$lambda$106$lambda$104(printerManager, target);
            }
        }
    }
}
