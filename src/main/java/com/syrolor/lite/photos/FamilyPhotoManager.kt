/*
 * Keeps a newest-first collection of family photos and videos as files in the app's private
 * "family_photos" directory, with a JSON index file that records each item's metadata and path.
 * The index is read once at construction into a StateFlow that observers collect. Every save or
 * delete copies the current flow value, changes the copy, rewrites the index and publishes the new
 * list. Saves run on the IO dispatcher and keep the collection at 50 items by deleting the files
 * of the oldest entries.
 */
package com.syrolor.lite.photos

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FamilyPhotoManager(private val context: Context) {
    /**
     * Created at construction if missing, so later writes need not check for the directory.
     */
    private val photosDir: File = File(context.filesDir, "family_photos").apply {
        if (!exists()) mkdirs()
    }
    /**
     * The index sits beside the media files it describes.
     */
    private val indexFile: File = File(photosDir, "photos_index.json")

    /**
     * Only this class assigns it, and always with a new list, so collectors see each change as a
     * new value.
     */
    private val _photos = MutableStateFlow<List<FamilyPhoto>>(emptyList())
    val photos: StateFlow<List<FamilyPhoto>> = _photos.asStateFlow()

    init {
        loadPhotos()
    }

    /**
     * Called from init, so the index is read on whatever thread constructs the manager.
     */
    private fun loadPhotos() {
        try {
            if (!indexFile.exists()) {
                _photos.value = emptyList()
                return
            }
            val content = indexFile.readText()
            val jsonArray = JSONArray(content)
            val list = mutableListOf<FamilyPhoto>()
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val filePath = obj.getString("filePath")
                val file = File(filePath)
                // Entries whose media file is gone are skipped, but the index on disk keeps them
                // until the next saveIndex rewrites it.
                if (file.exists()) {
                    // A missing sender becomes "Familia", and a missing timestamp becomes the load
                    // time, which sorts that entry to the top.
                    list.add(
                        FamilyPhoto(
                            id = obj.getString("id"),
                            sender = obj.optString("sender", "Familia"),
                            dateStr = obj.optString("dateStr", ""),
                            caption = obj.optString("caption", ""),
                            filePath = file.absolutePath,
                            timestamp = obj.optLong("timestamp", System.currentTimeMillis()),
                            isVideo = obj.optBoolean("isVideo", false)
                        )
                    )
                }
            }
            // Newest first, the same order that the saves keep by inserting at index 0.
            _photos.value = list.sortedByDescending { it.timestamp }
        } catch (e: Exception) {
            Log.w("FamilyPhotoManager", "Error cargando fotos: ${e.message}")
            _photos.value = emptyList()
        }
    }

    /**
     * Rewrites the whole index from the given list. Failures are only logged, so the in-memory
     * list can differ from the disk.
     */
    private fun saveIndex(listValue: List<FamilyPhoto>) {
        try {
            val jsonArray = JSONArray()
            listValue.forEach { photo ->
                val obj = JSONObject().apply {
                    put("id", photo.id)
                    put("sender", photo.sender)
                    put("dateStr", photo.dateStr)
                    put("caption", photo.caption)
                    put("filePath", photo.filePath)
                    put("timestamp", photo.timestamp)
                    put("isVideo", photo.isVideo)
                }
                jsonArray.put(obj)
            }
            // The new index is written beside the old one and renamed over it, so a crash during the
            // write leaves the previous index whole.
            val tmpFile = File(photosDir, "photos_index.json.tmp")
            FileOutputStream(tmpFile).use { it.write(jsonArray.toString().toByteArray()) }
            tmpFile.renameTo(indexFile)
        } catch (e: Exception) {
            Log.w("FamilyPhotoManager", "Error guardando índice de fotos: ${e.message}")
        }
    }

    suspend fun savePhoto(bitmap: Bitmap, sender: String, dateStr: String, caption: String): FamilyPhoto? {
        return withContext(Dispatchers.IO) {
            try {
                val id = "photo_${System.currentTimeMillis()}"
                val photoFile = File(photosDir, "$id.jpg")

                // JPEG at quality 92 out of 100.
                FileOutputStream(photoFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)
                }

                // The copy, the index write and the publish hold the manager's lock, like the deletes,
                // so concurrent saves and deletes cannot lose each other's changes.
                synchronized(this@FamilyPhotoManager) {
                    val currentList = _photos.value.toMutableList()
                    // A blank sender becomes "Familia". A blank dateStr becomes the current time in
                    // HH:mm form, e.g. "09:05".
                    val newPhoto = FamilyPhoto(
                        id = id,
                        sender = if (sender.isNotBlank()) sender else "Familia",
                        dateStr = dateStr.ifBlank { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()) },
                        caption = caption,
                        filePath = photoFile.absolutePath,
                        timestamp = System.currentTimeMillis()
                    )

                    currentList.add(0, newPhoto)
                
                    // Example: with 50 items stored, adding one gives 51. subList(50, 51) holds only
                    // the oldest entry, whose file is deleted, and clearing that view removes it from
                    // currentList, leaving 50.
                    if (currentList.size > 50) {
                        val overflow = currentList.subList(50, currentList.size)
                        overflow.forEach { old ->
                            try { File(old.filePath).delete() } catch (_: Exception) {}
                        }
                        overflow.clear()
                    }

                    // The index is written before the new list is published, so observers only see
                    // items that the index already includes.
                    saveIndex(currentList)
                    _photos.value = currentList

                    Log.i("FamilyPhotoManager", "Nueva foto familiar guardada en el portarretratos: ${photoFile.name}")
                    newPhoto
                }
            } catch (e: Exception) {
                Log.e("FamilyPhotoManager", "Error guardando foto en portarretratos: ${e.message}")
                null
            }
        }
    }

    /**
     * Follows savePhoto step for step, but writes the bytes unchanged to an .mp4 file and marks
     * the entry isVideo.
     */
    suspend fun saveVideo(videoBytes: ByteArray, sender: String, dateStr: String, caption: String): FamilyPhoto? {
        return withContext(Dispatchers.IO) {
            try {
                val id = "video_${System.currentTimeMillis()}"
                val videoFile = File(photosDir, "$id.mp4")

                FileOutputStream(videoFile).use { out ->
                    out.write(videoBytes)
                }

                // The copy, the index write and the publish hold the manager's lock, like the deletes,
                // so concurrent saves and deletes cannot lose each other's changes.
                synchronized(this@FamilyPhotoManager) {
                    val currentList = _photos.value.toMutableList()
                    val newVideo = FamilyPhoto(
                        id = id,
                        sender = if (sender.isNotBlank()) sender else "Familia",
                        dateStr = dateStr.ifBlank { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()) },
                        caption = caption,
                        filePath = videoFile.absolutePath,
                        timestamp = System.currentTimeMillis(),
                        isVideo = true
                    )

                    currentList.add(0, newVideo)
                
                    if (currentList.size > 50) {
                        val overflow = currentList.subList(50, currentList.size)
                        overflow.forEach { old ->
                            try { File(old.filePath).delete() } catch (_: Exception) {}
                        }
                        overflow.clear()
                    }

                    saveIndex(currentList)
                    _photos.value = currentList

                    Log.i("FamilyPhotoManager", "Nuevo vídeo familiar guardado en el portarretratos: ${videoFile.name}")
                    newVideo
                }
            } catch (e: Exception) {
                Log.e("FamilyPhotoManager", "Error guardando vídeo en portarretratos: ${e.message}")
                null
            }
        }
    }

    /**
     * Decodes the whole file at full size on the calling thread. BitmapFactory returns null for a
     * file it cannot decode.
     */
    fun loadBitmap(photo: FamilyPhoto): Bitmap? {
        return try {
            BitmapFactory.decodeFile(photo.filePath)
        } catch (e: Exception) {
            Log.w("FamilyPhotoManager", "Error decodificando bitmap: ${e.message}")
            null
        }
    }

    /**
     * Returns false only when no entry has this id. The result of the file delete is ignored, so
     * the entry is removed even if the file stays.
     */
    @Synchronized
    fun deletePhoto(photoId: String): Boolean {
        val list = _photos.value.toMutableList()
        val photo = list.find { it.id == photoId } ?: return false
        try {
            File(photo.filePath).delete()
        } catch (_: Exception) {}
        list.remove(photo)
        // Unlike the saves, this publishes the list first and then writes the index.
        _photos.value = list
        saveIndex(list)
        Log.i("FamilyPhotoManager", "Foto ${photo.id} eliminada correctamente")
        return true
    }

    @Synchronized
    fun deleteLatestPhoto(): Boolean {
        val list = _photos.value.toMutableList()
        if (list.isNotEmpty()) {
            // Index 0 is the newest item because of the load sort and the insert order of the
            // saves.
            val latest = list.removeAt(0)
            try {
                File(latest.filePath).delete()
            } catch (_: Exception) {}
            _photos.value = list
            saveIndex(list)
            Log.i("FamilyPhotoManager", "Última foto ${latest.id} eliminada")
            return true
        }
        return false
    }

    /**
     * Returns how many entries there were before clearing. File deletes and the index write run on
     * the calling thread.
     */
    @Synchronized
    fun clearAllPhotos(): Int {
        val list = _photos.value
        val count = list.size
        list.forEach { photo ->
            try {
                File(photo.filePath).delete()
            } catch (_: Exception) {}
        }
        _photos.value = emptyList()
        saveIndex(emptyList())
        Log.i("FamilyPhotoManager", "Se han purgado todas las fotos del marco ($count fotos eliminadas)")
        return count
    }
}
