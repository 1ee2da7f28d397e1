/*
 * Robolectric tests for the media helpers. The doorbell chime must play and then release its
 * player, and the vibration, beep and shutter calls must reach their shadows. A short WAV clip
 * played through ExoPlayer must run to its end and report that end once. The clip is written to
 * the app's files directory each time it is needed.
 */
package com.syrolor.lite.ui.main

import android.media.MediaActionSound
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.os.Looper
import android.os.Vibrator
import android.view.SurfaceView
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.syrolor.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaActionSound
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToneGenerator
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private val context = RuntimeEnvironment.getApplication()

    // A family "video": half a second of silent 8 kHz mono PCM in a WAV container.
    private fun clip(): File = File(context.filesDir, "clip.wav").apply {
        // At 8000 Hz, 16-bit mono is 16000 bytes per second, so 8000 data bytes last 0.5 s, the
        // 500 ms the video test expects. The RIFF size is 36 plus the data length, after the
        // 44-byte header.
        val pcm = 8000
        writeBytes(ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()).putInt(36 + pcm).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm)
        }.array())
    }

    @Test
    fun knockSignalsPlayAndTheChimePlayerIsReleased() {
        // The shadow player needs media info for the chime's resource URI. Its 800 ms duration
        // ends before the 900 ms idle, after which the player must be released (END).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.doorbell_chime}"), ShadowMediaPlayer.MediaInfo(800, 0))
        var chime: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { player, _ -> chime = player }
        playDoorbellChime(context)
        assertTrue(chime!!.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chime).state)
        vibratePhone(context, 800)
        assertEquals(800L, shadowOf(context.getSystemService(Vibrator::class.java)).milliseconds)
        playCountdownBeep()
        assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones().single().type())
        playShutterSound()
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK))
    }

    @Test
    fun videoPlaysToItsEndAndReportsIt() {
        val player = ExoPlayer.Builder(context).build()
        val viewRef = runtime.SnapshotStates.mutableStateOf(null) as androidx.compose.runtime.MutableState<Any?>
        var ended = 0
        player.addListener(VideoPlayerListener({ ended++ }, viewRef as MutableState<View?>))
        val view = VideoPlayer2(clip().path, player, viewRef, context) as View
        assertTrue(view.findViewById<SurfaceView>(R.id.player_view) != null)
        // ExoPlayer works on its own thread, so this alternates looper time and real sleep, for up
        // to 200 rounds, until the end is reported.
        repeat(200) { if (ended == 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) } }
        assertEquals(1, ended)
        assertEquals(500L, player.currentPosition)
        ExoPlayerDisposable(player).dispose()
    }
}
