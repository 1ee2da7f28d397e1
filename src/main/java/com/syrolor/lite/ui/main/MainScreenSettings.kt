// The kiosk's settings dialog, part of MainScreenKt: its composables (explicit-composer form, as the
// lambda classes call them), the handlers those lambdas route to and the preference keys it keeps.
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package com.syrolor.lite.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syrolor.lite.MainActivity
import com.syrolor.lite.R
import com.syrolor.lite.photos.FamilyPhotoManager
import com.syrolor.lite.printer.BleConnectionState
import com.syrolor.lite.printer.CatPrinterBleManager
import com.syrolor.lite.printer.DiscoveredBleDevice
import com.syrolor.lite.printer.PrinterProtocolType
import com.syrolor.lite.telegram.TelegramManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.Ui
import platform.AndroidLocals
import runtime.ComposeComposer
import runtime.Effects
import runtime.SnapshotStates.mutableStateOf

// Keys in the "kiosk_prefs" file (MainActivity.PREFS_NAME; photo brightness is KEY_PHOTO_BRIGHTNESS); the kiosk screen reads them.
const val PREF_LOCK_IDLE_SECONDS = "lock_idle_seconds"
/**
 * Written as a Float by the font-size slider, whose range is 0.8 to 2; a missing key reads as 1f
 * in the dialog.
 */
const val PREF_NOTICE_FONT_SCALE = "notice_font_scale"
/**
 * Written as an Int only when above zero; the dialog starts at 7 when the key is absent.
 */
const val PREF_NOTICE_MAX_LINES = "notice_max_lines"
/**
 * Stored in milliseconds while the dialog shows seconds: typing 25 writes 25000L, and a stored
 * 18000 shows as 18.
 */
const val PREF_OVERLAY_TIMEOUT_MS = "overlay_timeout_ms"
/**
 * Holds one of the LANGUAGES codes; the dialog reads it with es as default.
 */
const val PREF_LANGUAGE = "language"
/**
 * Written as a Boolean by setPreferenceFlag; the dialog starts it at false when absent.
 */
const val PREF_NOTIFICATIONS_ENABLED = "android_notifications_enabled"
/**
 * mapOf keeps insertion order, so keys.toList() gives es, en, ca, and the language button cycles
 * in that order.
 */
private val LANGUAGES = mapOf("es" to "Español", "en" to "English", "ca" to "Català")

/**
 * Writes all entries through one editor and one apply, picking the typed put by runtime type. Any
 * other type, such as String, is stored as text. A null value goes to putString with null, which
 * removes the key.
 */
private fun putPref(prefs: SharedPreferences, values: Map<String, Any?>) {
    val edit = prefs.edit()
    values.forEach { (key, v) ->
        when (v) {
            is Boolean -> edit.putBoolean(key, v)
            is Int -> edit.putInt(key, v)
            is Long -> edit.putLong(key, v)
            is Float -> edit.putFloat(key, v)
            else -> edit.putString(key, v?.toString())
        }
    }
    // apply updates the in-memory preferences at once and writes to disk in the background, so
    // callers don't wait and get no success result.
    edit.apply()
}

/**
 * Slider handler: stores the Float before updating the state, then returns whatever setState
 * returns.
 */
private fun slide(prefs: SharedPreferences, key: String, state: MutableState<Any?>, value: Float): Any? {
    putPref(prefs, mapOf(key to value))
    return setState(state, value)
}

// The dialog: every setting in a state read from the preferences, the sections, and the way back.
fun settingsDialogContent(
    printer: CatPrinterBleManager, telegram: TelegramManager, photos: FamilyPhotoManager, onDismiss: () -> Any?,
    flags: Int, composer: ComposeComposer, changed: Int,
): Any? {
    val c = composer
    // The context comes from the composition local, so callers don't pass one in.
    val context = c.consume(AndroidLocals.localContext) as Context
    // The same file the activity reads; every kept key below is looked up here.
    val prefs = context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE)
    val scope = remember(c) { Effects.createScope(c) }
    // Seeds a state with the stored value, of whatever type was stored, or with the default when
    // the key is absent. For example, on a fresh install the overlay timeout starts at 18000L.
    fun kept(key: String, default: Any?): MutableState<Any?> = remember(c) { mutableStateOf(prefs.all[key] ?: default) }
    val preventSleep = kept(MainActivity.KEY_KEEP_SCREEN_ON, true)
    val notifications = kept(PREF_NOTIFICATIONS_ENABLED, false)
    // One state object is shared: TvPairingRequest writes into it and the same object is passed as
    // the TV box state.
    val tvBox = kept("tv_box_state", "Sin vincular")
    // The arguments follow settingsDialog's parameters in order, starting with showPics set to
    // true, each setting paired with its state seeded from the preferences.
    val lambda = MainScreenStateLambda2(
        true, printer, kept("favourite_app", ""), kept("whatsapp_focus", false), context,
        scope, telegram, TvPairingRequest(tvBox), kept("selected_notification_app", ""),
        kept("transferring", false), preventSleep, notifications, kept("notification_apps", ""),
        kept("notification_access_granted", false), tvBox, kept("messages", ""),
        kept("device_status", "Correcto"), photos, kept("show_notification_settings", false), preventSleep, prefs,
        kept(PREF_OVERLAY_TIMEOUT_MS, 18_000L), notifications, kept(PREF_LOCK_IDLE_SECONDS, 0),
        kept(PREF_NOTICE_MAX_LINES, 7), kept(PREF_NOTICE_FONT_SCALE, 1f), kept(KEY_PHOTO_BRIGHTNESS, 1f),
    )
    // Both dismissing and the save button only call onDismiss. Each setting is written when it
    // changes, so nothing is left to save on close.
    Ui.dialog(context.getString(R.string.settings_title), { onDismiss.invoke() }, c) { k ->
        lambda.invoke(k, 0)
        Ui.button(context.getString(R.string.settings_btn_save_return), { onDismiss.invoke() }, k)
    }
    return Unit
}

// The TV box pairing has no service behind it: asking for it is noted in the TV box state.
private class TvPairingRequest(val tvBox: MutableState<Any?>) : () -> Any? {
    /**
     * Only the state changes; the side effect in settingsDialog stores the new text under
     * tv_box_state.
     */
    override fun invoke(): Any? = setState(tvBox, "Vinculación solicitada")
}

/**
 * Builds one column of sections: printer, Telegram, photos (only when showPics), preferences,
 * sound and others. Flow-backed printer values are read on each composition. The three number
 * fields get text states seeded once from the current preference states.
 */
fun settingsDialog(
    showPics: Boolean, printerManager: CatPrinterBleManager, favAppTarget: State<Any?>, whatsAppFocus: State<Any?>, context: Context,
    coroutineScope: CoroutineScope, telegramManager: TelegramManager, onRequestTvPairing: () -> Any?,
    selectedNotificationApp: State<Any?>, isTransferring: MutableState<Any?>, preventSleep: State<Any?>, androidNotificationsEnabled: State<Any?>,
    androidNotificationApps: State<Any?>, notificationAccessGranted: State<Any?>, sbTvBoxState: State<Any?>, sbMessages: State<Any?>,
    deviceStatus: State<Any?>, familyPhotoManager: FamilyPhotoManager, showNotificationSettings: MutableState<Any?>,
    preventSleepDelegate: State<Any?>, prefs: SharedPreferences, overlayTimeoutMs: MutableState<Any?>,
    androidNotificationsEnabledDelegate: MutableState<Any?>, lockIdleSeconds: MutableState<Any?>, screenNoticeMaxLines: MutableState<Any?>,
    screenNoticeFontScale: MutableState<Any?>, photoBrightness: MutableState<Any?>, composer: ComposeComposer, changed: Int,
): Any? {
    val c = composer
    // Kept as the State rather than its value, because the status line and the scan button both
    // read it.
    val connection = collectedState(c, printerManager.connectionState)
    val devices = collectedState(c, printerManager.discoveredDevices).value as List<DiscoveredBleDevice>
    val protocol = collectedState(c, printerManager.protocolType).value
    val paper = collectedState(c, printerManager.hasPaperLoaded).value as Boolean
    // Starts as true regardless of whether the manager is polling; settingsDialogScopedRow flips
    // it along with the polling.
    val polling = remember(c) { mutableStateOf(true) }
    val confirmClear = remember(c) { mutableStateOf(false) }
    val language = remember(c) { mutableStateOf(prefs.getString(PREF_LANGUAGE, "es")) }
    val lockText = remember(c) { mutableStateOf(lockIdleSeconds.value.toString()) }
    val linesText = remember(c) { mutableStateOf(screenNoticeMaxLines.value.toString()) }
    // Integer division shows whole seconds: both 18000 ms and 18500 ms show as 18.
    val timeoutText = remember(c) { mutableStateOf(((overlayTimeoutMs.value as Number).toLong() / 1000).toString()) }
    // Captures the three remembered text states; every change in those fields calls it, so each
    // valid value is written as it is typed.
    val save = MainScreenSupplier(prefs, lockText, linesText, timeoutText)
    Ui.column(c) { k ->
        Ui.text(context.getString(R.string.settings_subtitle), k)
        Ui.text(context.getString(R.string.settings_printer_title), k)
        MainScreenSwitchLambda(connection, 2).invoke(k, 0)
        // Follows the same three-way choice as togglePrinter, so the label names what a press
        // does: Connected disconnects, Scanning stops, any other state scans.
        val scanLabel = when (connection.value) {
            is BleConnectionState.Connected -> "Desconectar impresora"
            BleConnectionState.Scanning -> "Detener búsqueda"
            else -> context.getString(R.string.settings_printer_btn_scan)
        }
        Ui.button(scanLabel, { PrinterStateSupplier(printerManager, connection, 1).invoke() }, k)
        // One button per discovered device, labelled with name and address so devices with the
        // same name can be told apart.
        devices.forEach { d -> Ui.button("${d.name} (${d.address})", { MainScreenTask(0, printerManager, d).invoke() }, k) }
        // The selected protocol gets a filled dot, the others an empty one; the list covers every
        // enum value.
        PrinterProtocolType.values().forEach { type ->
            Ui.button((if (type == protocol) "● " else "○ ") + type.title, { MainScreenTask(2, printerManager, type).invoke() }, k)
        }
        Ui.switch(context.getString(R.string.printer_paper_ok), paper, { PrinterToggleHandler(printerManager, 1).invoke(it) }, k)
        Ui.button(context.getString(R.string.settings_printer_btn_test), {
            MainScreenSupplier(coroutineScope, context, telegramManager, printerManager, 3).invoke()
        }, k)
        Ui.button("Ticket de diagnóstico (PDF)", { MainScreenLaunchSupplier(coroutineScope, telegramManager, context).invoke() }, k)
        Ui.button("Imprimir cola pendiente (${printerManager.getPendingPrints().size})", {
            MainScreenInitializer(coroutineScope, printerManager, context).invoke()
        }, k)
        MainScreenDispatchLambda(telegramManager, coroutineScope, polling, 0).invoke(k, 0)
        // The photos section appears only when showPics is true.
        if (showPics) MainScreenDispatchLambda(familyPhotoManager, context, confirmClear, 1).invoke(k, 0)
        Ui.text("Preferencias", k)
        Ui.switch("Evitar que la pantalla se apague", preventSleepDelegate.value as Boolean, {
            PreferenceToggleHandler(prefs, preventSleepDelegate as MutableState<Any?>, 0).invoke(it)
        }, k)
        // A blank or partly typed value is not written, because the save step skips text that
        // doesn't parse; the last valid value stays stored. Typing 0 here stores 0.
        Ui.textField("Bloqueo por inactividad (segundos, 0 = nunca)", lockText.value as String, {
            MainScreenStateSetter(lockText, 2).invoke(it); save.invoke()
        }, k)
        Ui.textField("Líneas máximas de los avisos", linesText.value as String, { MainScreenStateSetter(linesText, 2).invoke(it); save.invoke() }, k)
        Ui.textField("Tiempo de los avisos en pantalla (segundos)", timeoutText.value as String, {
            MainScreenStateSetter(timeoutText, 2).invoke(it); save.invoke()
        }, k)
        // Scale is bounded to 0.8..2 by the slider, and brightness below to 0.2..1, so stored
        // values stay inside those ranges.
        Ui.slider("Tamaño de letra de los avisos", (screenNoticeFontScale.value as Number).toFloat(), 0.8f..2f, {
            slide(prefs, PREF_NOTICE_FONT_SCALE, screenNoticeFontScale, it)
        }, k)
        Ui.slider("Brillo de las fotos", (photoBrightness.value as Number).toFloat(), 0.2f..1f, {
            slide(prefs, KEY_PHOTO_BRIGHTNESS, photoBrightness, it)
        }, k)
        // Shows the name for the current code; a code missing from LANGUAGES prints as null.
        Ui.button("${context.getString(R.string.settings_language_title)}: ${LANGUAGES[language.value]}", {
            MainScreenInitializer(prefs, context, language, 2).invoke()
        }, k)
        Ui.text(context.getString(R.string.settings_language_help), k)
        Ui.text(context.getString(R.string.settings_sound_title), k)
        Ui.button(context.getString(R.string.settings_sound_test), { playDoorbellChime(context) }, k)
        Ui.text("Otros", k)
        // The casts assume the caller passed MutableState objects. These fields only change the
        // state; the side effect below stores them.
        Ui.textField("App favorita", favAppTarget.value as String, { MainScreenStateSetter(favAppTarget as MutableState<Any?>, 1).invoke(it) }, k)
        Ui.switch("Abrir WhatsApp al enfocar", whatsAppFocus.value as Boolean, { setState(whatsAppFocus as MutableState<Any?>, it) }, k)
        Ui.switch("Ajustes de notificaciones", showNotificationSettings.value as Boolean, { setState(showNotificationSettings, it) }, k)
        // The notification controls show only while that switch is on; their states keep their
        // values while hidden.
        if (showNotificationSettings.value == true) {
            Ui.switch("Avisos de Android", androidNotificationsEnabledDelegate.value as Boolean, {
                PreferenceToggleHandler(prefs, androidNotificationsEnabledDelegate, 1).invoke(it)
            }, k)
            Ui.textField("Apps de avisos", androidNotificationApps.value as String, {
                MainScreenStateSetter(androidNotificationApps as MutableState<Any?>, 1).invoke(it)
            }, k)
            Ui.textField("App de avisos elegida", selectedNotificationApp.value as String, {
                MainScreenStateSetter(selectedNotificationApp as MutableState<Any?>, 1).invoke(it)
            }, k)
            // Only true counts as granted; false or null shows not granted.
            Ui.text("Acceso a las notificaciones: " + if (notificationAccessGranted.value == true) "concedido" else "no concedido", k)
        }
        Ui.button("Vincular TV box", { onRequestTvPairing.invoke() }, k)
        Ui.text("TV box: ${sbTvBoxState.value}", k)
        Ui.text("Mensajes: ${sbMessages.value}", k)
        Ui.text("Estado del dispositivo: ${deviceStatus.value}", k)
        if (isTransferring.value == true) Ui.text("Transfiriendo…", k)
    }
    // Writes the ten listed states back in one apply. settingsDialogContent seeds its states from
    // these same keys, so the values come back when the dialog is built again.
    Effects.sideEffect({
        putPref(prefs, mapOf(
            "favourite_app" to favAppTarget.value, "whatsapp_focus" to whatsAppFocus.value,
            "selected_notification_app" to selectedNotificationApp.value, "transferring" to isTransferring.value,
            "notification_apps" to androidNotificationApps.value, "notification_access_granted" to notificationAccessGranted.value,
            "tv_box_state" to sbTvBoxState.value, "messages" to sbMessages.value, "device_status" to deviceStatus.value,
            "show_notification_settings" to showNotificationSettings.value,
        ))
    }, c)
    return Unit
}

// The Telegram section: status, pairing code and a new PIN, polling on or off, the bot server.
fun settingsDialogScopedSection(telegram: TelegramManager, scope: CoroutineScope, state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? {
    // Reads the context from the composition local, like settingsDialogContent.
    val c = composer
    val context = c.consume(AndroidLocals.localContext) as Context
    val online = collectedState(c, telegram.isOnline)
    val pin = collectedState(c, telegram.pairingPin).value
    // Only the number of paired chats is shown.
    val chats = collectedState(c, telegram.pairedChats).value as Set<*>
    // URL and token are seeded once from the manager's current values; later typing edits these
    // states.
    val url = remember(c) { mutableStateOf(telegram.baseUrl) }
    val token = remember(c) { mutableStateOf(telegram.botToken) }
    Ui.column(c) { k ->
        Ui.text("Telegram", k)
        MainScreenSwitchLambda(online, 3).invoke(k, 0)
        Ui.text("${context.getString(R.string.settings_pairing_code_title)}: $pin", k)
        Ui.text(context.getString(R.string.settings_pairing_code_help), k)
        Ui.text("Familias vinculadas: ${chats.size}", k)
        Ui.button("Nuevo PIN", { MainScreenLaunchSupplier(context, scope, telegram).invoke() }, k)
        // The switch shows the state passed in, not a flag read from the manager.
        Ui.switch("Recibir mensajes", state.value as Boolean, { MainScreenInitializer(telegram, scope, state, 0).invoke() }, k)
        Ui.textField("Servidor del bot", url.value as String, { MainScreenStateSetter(url, 3).invoke(it) }, k)
        Ui.textField("Token del bot", token.value as String, { MainScreenStateSetter(token, 3).invoke(it) }, k)
        Ui.button("Guardar conexión", { MainScreenSupplier(telegram, context, url, token, 2).invoke() }, k)
    }
    return Unit
}

// The photos section: the count, delete the latest, and delete all behind a confirmation.
fun settingsPhotoDialog(photos: FamilyPhotoManager, context: Context, state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? {
    val c = composer
    // Taken from the current list, and reused in the confirmation title.
    val count = (collectedState(c, photos.photos).value as List<*>).size
    Ui.column(c) { k ->
        Ui.text("Fotos y vídeos: $count", k)
        Ui.button("Borrar la última foto", { MainScreenTask(1, photos, context).invoke() }, k)
        // Deleting everything waits for the confirmation dialog below.
        Ui.button("Borrar todas las fotos", { setState(state, true) }, k)
        // The nested dialog stays open while the state is true; dismissing it or pressing Cancel
        // sets the state back to false.
        if (state.value == true) {
            Ui.dialog("¿Borrar las $count fotos y vídeos?", { setState(state, false) }, k) { d ->
                Ui.button("Sí, borrar todo", { MainScreenInitializer(photos, context, state, 3).invoke() }, d)
                Ui.button("Cancelar", { setState(state, false) }, d)
            }
        }
    }
    return Unit
}

// The printer's state line.
fun settingsDialogStateContent(state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? {
    // The cast assumes the state holds a BleConnectionState; the when covers its five cases, and
    // an Error shows only its own message, with no localized prefix.
    val line = when (val s = state.value as BleConnectionState) {
        BleConnectionState.Disconnected -> string(composer, R.string.printer_disconnected)
        BleConnectionState.Scanning -> string(composer, R.string.printer_scanning)
        BleConnectionState.Connecting -> string(composer, R.string.printer_connecting)
        is BleConnectionState.Connected -> "${string(composer, R.string.printer_connected)}: ${s.deviceName}"
        is BleConnectionState.Error -> s.message
    }
    Ui.text(line, composer)
    return Unit
}

// Telegram's status line from its online state.
fun settingsDialogSection(state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? {
    // Only true counts as online; false or null shows the inactive text.
    Ui.text(
        if (state.value == true) "${string(composer, R.string.telegram_active)} · ${string(composer, R.string.status_papelin_online)}"
        else string(composer, R.string.telegram_inactive),
        composer,
    )
    return Unit
}

/**
 * Returns the launched Job at once; the button doesn't wait for the ticket to finish.
 */
fun settingsPrinterDialog(scope: CoroutineScope, context: Context, telegram: TelegramManager, printer: CatPrinterBleManager): Any? =
    scope.launch { sendTestTicket(context, telegram, printer) }

/**
 * Same pattern: the diagnostic ticket runs in the scope and the Job is returned.
 */
fun settingsDialogWithScope(context: Context, scope: CoroutineScope, telegram: TelegramManager): Any? =
    scope.launch { sendDiagnosticTicket(context, telegram) }

/**
 * Requests a new pairing PIN in the scope without blocking the button.
 */
fun pairingStatusAction(context: Context, scope: CoroutineScope, telegram: TelegramManager): Any? =
    scope.launch { requestPairingPinAndNotify(context, telegram) }

/**
 * Sends the pending print queue in the scope; the button label shows the queue size at composition
 * time.
 */
fun settingsDialogScan(scope: CoroutineScope, printer: CatPrinterBleManager, context: Context): Any? =
    scope.launch { flushPendingPrints(context, printer) }

// Turns the Bot API polling off or on; the state says whether it runs.
fun settingsDialogScopedRow(telegram: TelegramManager, scope: CoroutineScope, state: MutableState<Any?>): Any? {
    // A null state counts as off, so polling is started and the state becomes true.
    if (state.value == true) telegram.stopPolling() else telegram.startPolling()
    return setState(state, state.value != true)
}

// The language button: the next language of the list, kept in the preferences.
fun settingsPreferencesSection(prefs: SharedPreferences, context: Context, state: MutableState<Any?>): Any? {
    val codes = LANGUAGES.keys.toList()
    // For example, from en (index 1) the next code is ca; from ca (index 2) it wraps to es. An
    // unknown or null code gives index -1, so the next code is es.
    val next = codes[(codes.indexOf(state.value) + 1) % codes.size]
    putPref(prefs, mapOf(PREF_LANGUAGE to next))
    Toast.makeText(context, "${context.getString(R.string.settings_language_title)}: ${LANGUAGES[next]}", Toast.LENGTH_SHORT).show()
    return setState(state, next)
}

// Deletes every photo and video, closes the confirmation and reports how many went.
fun settingsPhotoSection(photos: FamilyPhotoManager, context: Context, confirmState: MutableState<Any?>): Any? {
    // The count shown in the toast is the number clearAllPhotos returns.
    val count = photos.clearAllPhotos()
    confirmState.value = false
    Toast.makeText(context, "Se eliminaron $count fotos y vídeos", Toast.LENGTH_SHORT).show()
    return Unit
}

fun onPhotoSettingsRequested(photos: FamilyPhotoManager, context: Context): Any? {
    val deleted = photos.deleteLatestPhoto()
    // The message depends on whether a photo was actually deleted.
    Toast.makeText(context, if (deleted) "Última foto eliminada" else "No hay fotos que eliminar", Toast.LENGTH_SHORT).show()
    return Unit
}

fun onPrinterDeviceClick(printer: CatPrinterBleManager, device: DiscoveredBleDevice): Any? {
    // Stops discovery first so scanning does not keep running while the connection is made.
    printer.stopScan()
    printer.connect(device.device)
    return Unit
}

/**
 * Only passes the chosen type to the manager.
 */
fun setPrinterProtocol(printer: CatPrinterBleManager, type: PrinterProtocolType): Any? {
    printer.setProtocolType(type)
    return Unit
}

// The printer button: disconnects a connected printer, stops a running scan, otherwise scans.
private fun togglePrinter(printer: CatPrinterBleManager, connection: State<Any?>): Any? {
    // The else branch covers Disconnected, Connecting and Error, so pressing during Connecting
    // also starts a scan.
    when (connection.value) {
        is BleConnectionState.Connected -> printer.disconnect()
        BleConnectionState.Scanning -> printer.stopScan()
        else -> printer.startScan()
    }
    return Unit
}

/**
 * Two entry names for the printer button; both delegate to togglePrinter, so they behave the same.
 */
@JvmName("printerSettingsSection\$lambda\$13\$lambda\$11")
fun printerSettingsSectionButton(printer: CatPrinterBleManager, connection: State<Any?>) = togglePrinter(printer, connection)

@JvmName("settingsDialogPrinterSetup\$lambda\$106\$lambda\$104")
fun settingsDialogPrinterSetupButton(printer: CatPrinterBleManager, connection: State<Any?>) = togglePrinter(printer, connection)

/**
 * Two entry names for the paper switch, each passing the checked value straight to the manager.
 */
@JvmName("printerSettingsSection\$lambda\$15")
fun printerSettingsSectionPaper(printer: CatPrinterBleManager, loaded: Boolean): Any? = printer.setPaperLoaded(loaded)

@JvmName("settingsDialogPrinterSetup\$lambda\$100\$lambda\$97")
fun settingsDialogPrinterSetupPaper(printer: CatPrinterBleManager, loaded: Boolean): Any? = printer.setPaperLoaded(loaded)

// Prevent sleep: MainActivity keeps the screen on while this preference holds.
@JvmName("settingsDialogPreferenceToggle\$lambda\$99")
fun settingsDialogPreferenceToggle(prefs: SharedPreferences, state: MutableState<Any?>, checked: Boolean): Any? {
    // Stored before the state changes, so the preference already holds the new value when the
    // switch redraws.
    putPref(prefs, mapOf(MainActivity.KEY_KEEP_SCREEN_ON to checked))
    return setState(state, checked)
}

@JvmName("setPreferenceFlag\$lambda\$50")
fun setPreferenceFlag(prefs: SharedPreferences, state: MutableState<Any?>, value: Boolean): Any? {
    putPref(prefs, mapOf(PREF_NOTIFICATIONS_ENABLED to value))
    return setState(state, value)
}

// Keeps the typed idle lock seconds, notice lines and notice seconds; a field that is not a number is left out.
fun saveKioskPreferencesAction(prefs: SharedPreferences, a: MutableState<Any?>, b: MutableState<Any?>, c: MutableState<Any?>): Any? {
    // For example, " 30 " gives 30 seconds, "-3" and "abc" are left out, "0" lines is rejected
    // while a lock of 0 is kept, and a timeout of "25" is stored as 25000L.
    val values = HashMap<String, Any?>()
    (a.value as String).trim().toIntOrNull()?.takeIf { it >= 0 }?.let { values[PREF_LOCK_IDLE_SECONDS] = it }
    (b.value as String).trim().toIntOrNull()?.takeIf { it > 0 }?.let { values[PREF_NOTICE_MAX_LINES] = it }
    (c.value as String).trim().toLongOrNull()?.takeIf { it > 0 }?.let { values[PREF_OVERLAY_TIMEOUT_MS] = it * 1000 }
    // When no field is valid the editor applies with no changes.
    putPref(prefs, values)
    return Unit
}

// Points the Bot API client at the typed server and token; polling reads them on its next round.
fun telegramSettingsSection(telegram: TelegramManager, context: Context, a: MutableState<Any?>, b: MutableState<Any?>): Any? {
    // Surrounding spaces from typing are dropped before the values are set on the manager.
    telegram.baseUrl = (a.value as String).trim()
    telegram.botToken = (b.value as String).trim()
    Toast.makeText(context, "Conexión de Telegram guardada", Toast.LENGTH_SHORT).show()
    return Unit
}

/**
 * The three text setters below do the same thing: replace the state with the typed text.
 */
fun settingsDialogNamedField(state: MutableState<Any?>, text: String): Any? = setState(state, text)

fun settingsDialogField(state: MutableState<Any?>, text: String): Any? = setState(state, text)

fun settingsDialogTextChange(state: MutableState<Any?>, text: String): Any? = setState(state, text)

/**
 * These two set a flag on or off, for example to open or close a dialog.
 */
fun onSettingsOpen(state: MutableState<Any?>): Any? = setState(state, true)

fun onSettingsClose(state: MutableState<Any?>): Any? = setState(state, false)
