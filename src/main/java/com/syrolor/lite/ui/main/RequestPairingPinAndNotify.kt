/*
 * Asks the Telegram manager for a fresh pairing PIN and reports the outcome in a toast.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import com.syrolor.lite.telegram.TelegramManager

suspend fun requestPairingPinAndNotify(
    context: Context,
    telegramManager: TelegramManager
) {
    val newPin = telegramManager.requestPairingPin()
    // A null result is reported as a network error, and any other value is shown as the new PIN.
    if (newPin != null) {
        android.widget.Toast.makeText(context, "Nuevo PIN generado: $newPin", android.widget.Toast.LENGTH_SHORT).show()
    } else {
        android.widget.Toast.makeText(context, "Error de red al renovar el PIN", android.widget.Toast.LENGTH_SHORT).show()
    }
}
