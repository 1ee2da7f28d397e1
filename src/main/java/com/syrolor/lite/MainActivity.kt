// The kiosk's activity: shows over the lock screen, asks for the camera, microphone and Bluetooth
// permissions, creates the managers and hosts the themed kiosk screen in the composer stand-in.
package com.syrolor.lite

import android.Manifest
import android.app.Activity
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.layout.SwitchLambda
import com.syrolor.lite.camera.SelfieCameraHelper
import com.syrolor.lite.photos.FamilyPhotoManager
import com.syrolor.lite.printer.CatPrinterBleManager
import com.syrolor.lite.telegram.TelegramManager
import com.syrolor.lite.ui.main.MainScreenAction
import com.syrolor.lite.ui.theme.ThemeKt
import runtime.ComposeComposer
import runtime.Composition
import runtime.Effects

/**
 * Extends the plain Activity, so it implements LifecycleOwner itself and must forward every
 * lifecycle callback into registry by hand; observers of this owner see only the events forwarded
 * below.
 */
class MainActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    /**
     * Assigned in onCreate before the composition is set; reading one earlier throws
     * UninitializedPropertyAccessException, and onDestroy assumes all of them exist.
     */
    lateinit var bleManager: CatPrinterBleManager
    lateinit var telegramManager: TelegramManager
    lateinit var photoManager: FamilyPhotoManager
    lateinit var selfieHelper: SelfieCameraHelper
    lateinit var prefs: SharedPreferences

    /** Whether the camera may be used; the kiosk screen gets it as its enabled flag. */
    val cameraGranted: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent after super.onCreate, as are start and resume; pause, stop and destroy send their
        // event before calling super, mirroring the order on the way down.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        ShowWhenLockedHelper.showWhenLocked(this)
        ShowWhenLockedHelper.turnScreenOn(this)
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        bleManager = CatPrinterBleManager(this)
        photoManager = FamilyPhotoManager(this)
        // photoManager must exist first because the Telegram manager receives it at construction.
        telegramManager = TelegramManager(this, photoManager)
        selfieHelper = SelfieCameraHelper(this)
        telegramManager.startPolling()
        // Only permissions not yet granted are requested. For example, on API 31 or later with
        // only the camera granted, missing is RECORD_AUDIO, BLUETOOTH_SCAN and BLUETOOTH_CONNECT,
        // and cameraGranted starts true. With nothing missing, no dialog appears.
        val missing = requiredPermissions().filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        cameraGranted.value = Manifest.permission.CAMERA !in missing
        if (missing.isNotEmpty()) requestPermissions(missing.toTypedArray(), REQUEST_PERMISSIONS)
        Composition.setContent(this, MainActivityInvoker(this, 0))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults runs parallel to permissions. An interrupted request gives two empty arrays
        // and so an empty map, which onPermissionsResult handles as a map without the camera key.
        val results = permissions.indices.associate { permissions[it] to (grantResults[it] == PackageManager.PERMISSION_GRANTED) }
        SwitchLambda(2, this, cameraGranted).invoke(results)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        // Teardown happens before the ON_DESTROY event: first the composition is disposed, then
        // polling, the printer link and the camera are released.
        Composition.of(this)?.dispose()
        telegramManager.stopPolling()
        bleManager.disconnect()
        selfieHelper.unbindCamera()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /**
     * The preference defaults to true, so the screen stays on until the key is set to false. This
     * runs when the keep-screen-on effect starts and again whenever that key changes.
     */
    private fun applyKeepScreenOn() {
        if (prefs.getBoolean(KEY_KEEP_SCREEN_ON, true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        const val PREFS_NAME = "kiosk_prefs"
        const val KEY_KEEP_SCREEN_ON = "keep_screen_on"
        private const val REQUEST_PERMISSIONS = 1

        /**
         * From Android 12 (S), BLE scanning and connecting need BLUETOOTH_SCAN and
         * BLUETOOTH_CONNECT, while older releases need fine location to scan, so the list has four
         * or three entries.
         */
        private fun requiredPermissions(): List<String> = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) +
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }

        /** The camera state follows the answer, or the earlier grant when the camera was not asked again. */
        @JvmStatic
        fun onPermissionsResult(activity: MainActivity, state: MutableState<*>, results: Map<*, *>): Any? {
            // A false entry means denied. A missing camera key yields null, and the current grant
            // is read instead; for example, {RECORD_AUDIO=true} with the camera already granted
            // leaves the state true.
            @Suppress("UNCHECKED_CAST")
            (state as MutableState<Any?>).value = results[Manifest.permission.CAMERA] as Boolean?
                ?: (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            return Unit
        }

        /** Root content: the kiosk in the app theme (system night mode, no dynamic colors). */
        @JvmStatic
        fun `onCreate$lambda$6`(activity: MainActivity, composer: ComposeComposer, changed: Int): Any? {
            // The second argument is false only when the low two bits of changed equal 2 (for
            // example 2 or 6); shouldExecute weighs it with bit 0 to run the body or skip to the
            // group end.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                ThemeKt.SyrolorLiteTheme(false, false, MainActivityInvoker(activity, 2), composer, 384, 3)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }

        /** Theme content: keeps the screen on while the preference says so, then the kiosk screen. */
        @JvmStatic
        fun `onCreate$lambda$3`(activity: MainActivity, composer: ComposeComposer, changed: Int): Any? {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Keyed on the activity. The listener sits in a local so that dispose unregisters
                // the same instance, and the returned object keeps it reachable, since
                // SharedPreferences holds listeners only weakly.
                Effects.disposableEffect(activity, object : (Any?) -> Any? {
                    override fun invoke(scope: Any?): Any? {
                        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                            if (key == KEY_KEEP_SCREEN_ON) activity.applyKeepScreenOn()
                        }
                        activity.prefs.registerOnSharedPreferenceChangeListener(listener)
                        // Registering does not report the current value, so the flag is applied
                        // once here.
                        activity.applyKeepScreenOn()
                        return object : DisposableEffectResult {
                            override fun dispose() {
                                activity.prefs.unregisterOnSharedPreferenceChangeListener(listener)
                                // After dispose the screen may sleep again, whatever the
                                // preference says.
                                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            }
                        }
                    }
                }, composer)
                MainActivityInvoker(activity, 1).invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }

        /** The kiosk screen with the managers, enabled while the camera may be used. */
        @JvmStatic
        fun `onCreate$lambda$0`(activity: MainActivity, composer: ComposeComposer, changed: Int): Any? =
            MainScreenAction(activity.bleManager, activity.telegramManager, activity.photoManager, activity.selfieHelper,
                activity.cameraGranted.value, activity, 0).invoke(composer, changed)
    }
}
