/*
 * Checks FamilyPhotoManager's photo list: it keeps at most fifty entries, newest first, and
 * deletes the file of a photo that falls off the list. A new manager on the same context reloads
 * the stored list. Deleting the latest photo or all photos empties the frame step by step. save()
 * moves the Robolectric clock one second ahead before each save, so successive saves never share a
 * time.
 */
package com.syrolor.lite.photos

import android.graphics.Bitmap
import android.os.SystemClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FamilyPhotoManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun save(manager: FamilyPhotoManager, caption: String) = runBlocking {
        // Adds one second per call, so each save is later than the one before. The result of
        // savePhoto is forced to be non-null.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 1000)
        manager.savePhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "Ana", "12:00", caption)!!
    }

    @Test
    fun photosAreKeptNewestFirstAndAtMostFifty() {
        val manager = FamilyPhotoManager(context)
        val first = save(manager, "0")
        repeat(50) { save(manager, "${it + 1}") }
        val photos = manager.photos.value
        assertEquals(50, photos.size)
        assertEquals("50", photos.first().caption)
        // After 51 saves against a limit of fifty, the first photo, "0", is dropped and its file
        // is deleted, and "50" is at the front.
        assertFalse(File(first.filePath).exists())
        // A fresh manager sees the same fifty entries, so the list outlives the instance that
        // wrote it.
        assertEquals(50, FamilyPhotoManager(context).photos.value.size)
    }

    @Test
    fun deletingLatestThenAllEmptiesTheFrame() {
        val manager = FamilyPhotoManager(context)
        save(manager, "old")
        val latest = save(manager, "new")
        assertTrue(manager.deleteLatestPhoto())
        assertFalse(File(latest.filePath).exists())
        assertEquals(listOf("old"), manager.photos.value.map { it.caption })
        // clearAllPhotos returns how many it removed, which here is only the remaining "old"
        // photo.
        assertEquals(1, manager.clearAllPhotos())
        assertTrue(manager.photos.value.isEmpty())
    }
}
