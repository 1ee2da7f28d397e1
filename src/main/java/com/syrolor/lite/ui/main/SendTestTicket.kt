/*
 * Builds a sample ticket bitmap, exports it as a PDF and a preview image, sends both to Telegram,
 * then tries to print the same bitmap over BLE and toasts the outcome.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import com.syrolor.lite.printer.CatPrinterBleManager
import com.syrolor.lite.printer.CatPrinterProtocol
import com.syrolor.lite.printer.TicketPdfGenerator
import com.syrolor.lite.telegram.TelegramManager

suspend fun sendTestTicket(
    context: Context,
    telegramManager: TelegramManager,
    printerManager: CatPrinterBleManager
) {
    val text = "Papelín Test"
    val body = "¡Hola! La impresora térmica está funcionando perfectamente con Papelín."
    val bitmap = CatPrinterProtocol.createTicketBitmap(text, body, "12:00")
    val pdfFile = TicketPdfGenerator.generateTicketPdf(context, bitmap)
    val previewFile = TicketPdfGenerator.generateTicketPreviewImage(context, bitmap)
    // The Telegram copy is sent before printing, so it is attempted whatever the print result
    // turns out to be.
    telegramManager.sendTicketCopy(pdfFile, previewFile, text)
    val success = printerManager.printBitmap(bitmap)
    // Print success only selects the toast text, and both messages say the PDF reached Telegram.
    if (success) {
        android.widget.Toast.makeText(context, "Ticket de prueba impreso y enviado en PDF a Telegram", android.widget.Toast.LENGTH_SHORT).show()
    } else {
        android.widget.Toast.makeText(context, "PDF de prueba generado y enviado a Telegram 📄", android.widget.Toast.LENGTH_SHORT).show()
    }
}
