/*
 * Builds the notice slide bitmap from a Telegram message's text, sender and date string.
 */
package com.syrolor.lite.ui.main

fun noticePosterBitmap(msg: com.syrolor.lite.telegram.TelegramMessage) = renderNoticeSlideBitmap(msg.text, msg.sender, msg.dateStr)
