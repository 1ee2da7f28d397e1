/*
 * Renders a fixed diagnostic ticket to a bitmap, turns it into a PDF and a preview image, sends
 * both to Telegram, then opens the PDF on the device.
 */
package com.syrolor.lite.ui.main

import android.content.Context
import com.syrolor.lite.printer.CatPrinterProtocol
import com.syrolor.lite.printer.TicketPdfGenerator
import com.syrolor.lite.telegram.TelegramManager

suspend fun sendDiagnosticTicket(
    context: Context,
    telegramManager: TelegramManager
) {
    val title = "Papelín Diagnóstico"
    val bitmap = CatPrinterProtocol.createTicketBitmap(title, "Este es un ticket de muestra en PDF con texto nítido, sin artefactos ni distorsión.", "12:00")
    val pdfFile = TicketPdfGenerator.generateTicketPdf(context, bitmap)
    val previewFile = TicketPdfGenerator.generateTicketPreviewImage(context, bitmap)
    telegramManager.sendTicketCopy(pdfFile, previewFile, "Diagnóstico")
    // A null PDF is still handed to sendTicketCopy, but the viewer is opened only when a file was
    // produced.
    if (pdfFile != null) {
        TicketPdfGenerator.openPdfWithViewer(context, pdfFile)
    }
}
