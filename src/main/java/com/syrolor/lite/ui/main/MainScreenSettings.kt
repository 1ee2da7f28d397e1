// The kiosk's settings dialog, part of MainScreenKt: its composables (explicit-composer form, as the
// lambda classes call them) and the handlers those lambdas route to.
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package com.syrolor.lite.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.AudioManager
import android.media.MediaActionSound
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.syrolor.lite.R
import com.syrolor.lite.camera.SelfieCameraHelper
import com.syrolor.lite.photos.FamilyPhoto
import com.syrolor.lite.photos.FamilyPhotoManager
import com.syrolor.lite.printer.BleConnectionState
import com.syrolor.lite.printer.CatPrinterBleManager
import com.syrolor.lite.printer.DiscoveredBleDevice
import com.syrolor.lite.printer.PrinterProtocolType
import com.syrolor.lite.telegram.TelegramManager
import com.syrolor.lite.telegram.TelegramMessage
import functions.ComposeLambda0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutScope
import modifiers.ModifierChain
import runtime.ComposeComposer
import runtime.MutableStateValue
import runtime.StateHolder
import runtime.StateValue
import z0.x2_2
import z0.y0_2

// Composables and handlers of the settings dialog.

fun settingsDialog(
    showPics: Boolean, printerManager: CatPrinterBleManager, favAppTarget: x2_2, whatsAppFocus: x2_2, context: Context,
    coroutineScope: CoroutineScope, telegramManager: TelegramManager, onRequestTvPairing: d8.a_2,
    selectedNotificationApp: x2_2, isTransferring: y0_2, preventSleep: x2_2, androidNotificationsEnabled: x2_2,
    androidNotificationApps: x2_2, notificationAccessGranted: x2_2, sbTvBoxState: x2_2, sbMessages: x2_2,
    deviceStatus: x2_2, familyPhotoManager: FamilyPhotoManager, showNotificationSettings: y0_2,
    preventSleepDelegate: x2_2, prefs: SharedPreferences, overlayTimeoutMs: y0_2,
    androidNotificationsEnabledDelegate: y0_2, lockIdleSeconds: y0_2, screenNoticeMaxLines: y0_2,
    screenNoticeFontScale: y0_2, photoBrightness: y0_2, composer: z0.k_2, changed: Int,
): Any? = TODO("settings dialog: content")

fun settingsDialogContent(
    printer: CatPrinterBleManager, telegram: TelegramManager, photos: FamilyPhotoManager, onDismiss: d8.a_2,
    flags: Int, composer: z0.k_2, changed: Int,
): Any? = TODO("settings dialog: dialog")

fun settingsDialogScopedSection(telegram: TelegramManager, scope: CoroutineScope, state: y0_2, composer: z0.k_2, changed: Int): Any? =
    TODO("settings dialog: telegram section")

fun settingsPhotoDialog(photos: FamilyPhotoManager, context: Context, state: y0_2, composer: z0.k_2, changed: Int): Any? =
    TODO("settings dialog: delete-all confirmation")

fun settingsDialogStateContent(state: y0_2, composer: z0.k_2, changed: Int): Any? = TODO("settings dialog: state content")

fun settingsDialogSection(state: y0_2, composer: z0.k_2, changed: Int): Any? = TODO("settings dialog: section")

fun settingsPrinterDialog(scope: CoroutineScope, context: Context, telegram: TelegramManager, printer: CatPrinterBleManager): Any? =
    scope.launch { sendTestTicket(context, telegram, printer) }

fun settingsDialogWithScope(context: Context, scope: CoroutineScope, telegram: TelegramManager): Any? =
    scope.launch { sendDiagnosticTicket(context, telegram) }

fun pairingStatusAction(context: Context, scope: CoroutineScope, telegram: TelegramManager): Any? =
    scope.launch { requestPairingPinAndNotify(context, telegram) }

fun settingsDialogScan(scope: CoroutineScope, printer: CatPrinterBleManager, context: Context): Any? =
    scope.launch { flushPendingPrints(context, printer) }

fun settingsDialogScopedRow(telegram: TelegramManager, scope: CoroutineScope, state: y0_2): Any? = TODO("settings dialog: telegram row")

fun settingsPreferencesSection(prefs: SharedPreferences, context: Context, state: y0_2): Any? = TODO("settings dialog: preferences")

// Deletes every photo and video, closes the confirmation and reports how many went.
fun settingsPhotoSection(photos: FamilyPhotoManager, context: Context, confirmState: y0_2): Any? {
    val count = photos.clearAllPhotos()
    confirmState.value = false
    Toast.makeText(context, "Se eliminaron $count fotos y vídeos", Toast.LENGTH_SHORT).show()
    return Unit
}

fun onPhotoSettingsRequested(photos: FamilyPhotoManager, context: Context): Any? {
    val deleted = photos.deleteLatestPhoto()
    Toast.makeText(context, if (deleted) "Última foto eliminada" else "No hay fotos que eliminar", Toast.LENGTH_SHORT).show()
    return Unit
}

fun onPrinterDeviceClick(printer: CatPrinterBleManager, device: DiscoveredBleDevice): Any? {
    printer.stopScan()
    printer.connect(device.device)
    return Unit
}

fun setPrinterProtocol(printer: CatPrinterBleManager, type: PrinterProtocolType): Any? {
    printer.setProtocolType(type)
    return Unit
}

// The printer button: disconnects a connected printer, stops a running scan, otherwise scans.
private fun togglePrinter(printer: CatPrinterBleManager, connection: x2_2): Any? {
    when (connection.value) {
        is BleConnectionState.Connected -> printer.disconnect()
        BleConnectionState.Scanning -> printer.stopScan()
        else -> printer.startScan()
    }
    return Unit
}

@JvmName("printerSettingsSection\$lambda\$13\$lambda\$11")
fun printerSettingsSectionButton(printer: CatPrinterBleManager, connection: x2_2) = togglePrinter(printer, connection)

@JvmName("settingsDialogPrinterSetup\$lambda\$106\$lambda\$104")
fun settingsDialogPrinterSetupButton(printer: CatPrinterBleManager, connection: x2_2) = togglePrinter(printer, connection)

@JvmName("printerSettingsSection\$lambda\$15")
fun printerSettingsSectionPaper(printer: CatPrinterBleManager, loaded: Boolean): Any? = printer.setPaperLoaded(loaded)

@JvmName("settingsDialogPrinterSetup\$lambda\$100\$lambda\$97")
fun settingsDialogPrinterSetupPaper(printer: CatPrinterBleManager, loaded: Boolean): Any? = printer.setPaperLoaded(loaded)

@JvmName("settingsDialogPreferenceToggle\$lambda\$99")
fun settingsDialogPreferenceToggle(prefs: SharedPreferences, state: y0_2, checked: Boolean): Any? = TODO("settings dialog: preference toggle")

@JvmName("setPreferenceFlag\$lambda\$50")
fun setPreferenceFlag(prefs: SharedPreferences, state: y0_2, value: Boolean): Any? = TODO("settings dialog: preference flag")

fun saveKioskPreferencesAction(prefs: SharedPreferences, a: MutableStateValue, b: MutableStateValue, c: MutableStateValue): Any? =
    TODO("settings dialog: save preferences")

fun telegramSettingsSection(telegram: TelegramManager, context: Context, a: MutableStateValue, b: MutableStateValue): Any? =
    TODO("settings dialog: telegram")

fun settingsDialogNamedField(state: y0_2, text: String): Any? = setState(state, text)

fun settingsDialogField(state: y0_2, text: String): Any? = setState(state, text)

fun settingsDialogTextChange(state: y0_2, text: String): Any? = setState(state, text)

fun onSettingsOpen(state: y0_2): Any? = setState(state, true)

fun onSettingsClose(state: y0_2): Any? = setState(state, false)
