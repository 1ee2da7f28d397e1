/*
 * Forwards a ticket's PDF and preview image to the family, tagged with the message's sender.
 */
package com.syrolor.lite.ui.main

import com.syrolor.lite.telegram.TelegramManager

suspend fun sendTicketToFamily(manager: TelegramManager, pdfFile: java.io.File, previewFile: java.io.File, msg: com.syrolor.lite.telegram.TelegramMessage) {
    manager.sendTicketCopy(pdfFile, previewFile, msg.sender)
}
