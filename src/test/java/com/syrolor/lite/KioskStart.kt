// The start: MainActivity launched in Robolectric as Android would, with the Bot API stand-in on
// loopback; prints the kiosk's screen tree. Run by main() through JUnitCore (see README, Start).
package com.syrolor.lite

import android.Manifest
import android.content.Context
import android.os.Looper
import com.syrolor.lite.telegram.TelegramManager
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
class KioskStart {
    @Test
    fun start() {
        // The server is started before the preferences are written, because its loopback base URL
        // is stored in them.
        val server = telegram.BotApiServer().start()
        // commit() writes synchronously, so TelegramManager finds the URL and token already in
        // place when setup() builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences(TelegramManager.PREFS, Context.MODE_PRIVATE).edit()
            .putString(TelegramManager.KEY_BASE_URL, server.baseUrl).putString(TelegramManager.KEY_TOKEN, "start").commit()
        // The runtime permissions are granted up front so that the camera, microphone and
        // Bluetooth checks pass during startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty rounds of 100 ms of looper time and 50 ms of real sleep give about 2 s of
        // simulated time and 1 s of wall time. This lets main-thread work and background threads
        // settle before the tree is printed.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        println(material.UiTree.dump(material.UiTree.root(activity)))
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The property is set before JUnitCore starts, so Robolectric reads it when the runner
            // is created.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(KioskStart::class.java)
            result.failures.forEach { println(it.trace) }
            // The process exits with 0 only when the test passed, and 1 otherwise. exitProcess
            // also ends any threads still running.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
