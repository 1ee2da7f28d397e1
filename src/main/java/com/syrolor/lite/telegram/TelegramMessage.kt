package com.syrolor.lite.telegram

import android.graphics.Bitmap

// Holds a single Telegram message: the Telegram update ID, sender name,
// text body, a date string, an optional photo bitmap and a screen-only flag.
data class TelegramMessage(
    val updateId: Long,
    val sender: String,
    val text: String,
    val dateStr: String,
    val photo: Bitmap?,
    val isScreenOnly: Boolean = false
)
