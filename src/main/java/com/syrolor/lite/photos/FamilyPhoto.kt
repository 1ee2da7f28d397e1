// One photo or video of the family photo frame, as FamilyPhotoManager indexes it.
package com.syrolor.lite.photos

data class FamilyPhoto(
    val id: String,
    val sender: String,
    val dateStr: String,
    val caption: String,
    val filePath: String,
    val timestamp: Long,
    val isVideo: Boolean = false
)
