/*
 * Asks the BLE printer manager to process its pending print queue, then shows a short toast.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import com.syrolor.lite.printer.CatPrinterBleManager

suspend fun flushPendingPrints(
    context: Context,
    printerManager: CatPrinterBleManager
) {
    printerManager.flushPendingPrints()
    android.widget.Toast.makeText(context, "Procesando cola pendiente...", android.widget.Toast.LENGTH_SHORT).show()
}
