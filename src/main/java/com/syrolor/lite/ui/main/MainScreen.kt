// The kiosk's main screen: its composables (explicit-composer form, as the lambda classes call them),
// the handlers those lambdas route to, and the sound, vibration, camera-preview and slide helpers.
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package com.syrolor.lite.ui.main

import android.content.Context
import androidx.compose.runtime.State
import app.layout.SwitchLambda
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.syrolor.lite.MainActivity
import com.syrolor.lite.printer.CatPrinterProtocol
import com.syrolor.lite.printer.TicketPdfGenerator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import material.Ui
import platform.AndroidLocals
import runtime.Effects
import runtime.SnapshotStates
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
import com.syrolor.lite.telegram.TelegramManager
import com.syrolor.lite.telegram.TelegramMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutScope
import modifiers.ModifierChain
import runtime.ComposeComposer

// Composables of the kiosk screen and the settings dialog.

private const val SLIDE_MS = 10_000L
/**
 * buildPhotoSlide reads this as a Float from MainActivity's preferences, defaulting to 1 for full
 * brightness.
 */
const val KEY_PHOTO_BRIGHTNESS = "photo_brightness"

/**
 * The value lives in the composer's current slot. The empty marker means nothing is stored there
 * yet, so init runs once and its result is stored; later passes get the stored value back. The
 * calls must therefore come in the same order on every pass.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> remember(c: ComposeComposer, init: () -> T): T {
    var v = c.rememberedValue()
    if (v === runtime.EmptyMarker.INSTANCE) {
        v = init()
        c.updateRememberedValue(v)
    }
    return v as T
}

/**
 * initial only seeds the state on the first pass; values passed on later passes are ignored.
 */
private fun state(c: ComposeComposer, initial: Any?): MutableState<Any?> = remember(c) { SnapshotStates.mutableStateOf(initial) }

/**
 * The block goes to Effects.launchedEffect together with key. Callers pick the key as the values
 * whose change should start the block again.
 */
@Suppress("UNCHECKED_CAST")
private fun launched(c: ComposeComposer, key: Any?, block: suspend CoroutineScope.() -> Unit) =
    Effects.launchedEffect(block as (Any?, Any?) -> Any?, key, c)

/**
 * Starts with the flow's current value, so the first frame already has data. A collector keyed on
 * the flow then copies each emission into the state.
 */
internal fun collectedState(c: ComposeComposer, flow: StateFlow<*>): MutableState<Any?> {
    val s = state(c, flow.value)
    launched(c, flow) { flow.collect { s.value = it } }
    return s
}

@Suppress("UNCHECKED_CAST")
private fun <T> collected(c: ComposeComposer, flow: StateFlow<T>): T = collectedState(c, flow).value as T

/**
 * startReplaceGroup and end wrap content that is present only sometimes, so its slots do not shift
 * the slots that follow. Each call site uses its own key.
 */
private fun group(c: ComposeComposer, key: Int, content: () -> Unit) {
    c.startReplaceGroup(key)
    content()
    c.end(false)
}

/**
 * Resolves the resource through the Context the composition provides.
 */
internal fun string(c: ComposeComposer, id: Int) = (c.consume(AndroidLocals.localContext) as Context).getString(id)

// The kiosk: status, mirror, giant buttons, printer and Telegram status, photo frame, notices,
// knock-knock, overlays and the settings dialog.
fun kioskMainScreenWithPrinter(
    printer: CatPrinterBleManager, telegram: TelegramManager, photos: FamilyPhotoManager, selfie: SelfieCameraHelper,
    enabled: Boolean, lifecycleOwner: LifecycleOwner, flags: Int, composer: ComposeComposer, changed: Int,
): Any? {
    val c = composer
    val context = c.consume(AndroidLocals.localContext) as Context
    // Created once and remembered. The click handlers and presentNotice launch their work on it.
    val scope = remember(c) { Effects.createScope(c) }
    // kioskMainScreenWithTelegram maps "TOC_TOC", "GRABANDO" and "ENVIADO" to their texts. "LISTO"
    // and any other value show the ready instruction.
    val status = state(c, "LISTO")
    val tocToc = state(c, 0)
    val videoCountdown = state(c, 0)
    val flash = state(c, false)
    // true while the photo frame is shown. presentNotice and the notice flow set it to false, and
    // the idle lock sets it back.
    val frameMode = state(c, true)
    val lastInteraction = state(c, System.currentTimeMillis())
    val notice = state(c, null)
    val photoIndex = remember(c) { mutableIntStateOf(0) }
    val showSettings = state(c, false)
    val showFullPhoto = state(c, false)
    val showPairingReminder = state(c, true)
    // The updateIds already presented. It is remembered, so recompositions and restarted effects
    // never present the same message twice.
    val seen = remember(c) { HashSet<Long>() }
    val photoList = collected(c, photos.photos)
    val messages = collected(c, telegram.messages)
    val printerState = collectedState(c, printer.connectionState)
    val prefs = context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE)
    // Read on every composition. 0 turns the idle lock off.
    val idleSeconds = prefs.getInt(PREF_LOCK_IDLE_SECONDS, 0)
    val highlighted = state(c, false)
    // Takes and ignores one argument so that it also fits SwitchLambda. Each call stamps the time,
    // which restarts the idle lock.
    val touched = { _: Any? -> lastInteraction.value = System.currentTimeMillis() }
    launched(c, telegram) {
        // One collector for the manager's knocks, keyed on the manager. Every knock goes to
        // KioskCaptureCollector together with the states it is given to update.
        telegram.knockRequests.collect(KioskCaptureCollector(selfie, frameMode as MutableState<Boolean>, lastInteraction as MutableState<Long>,
            status as MutableState<String>, context, tocToc as MutableState<Int>, flash as MutableState<Boolean>, scope, telegram))
    }
    // messages is newest first, so this is the latest arrival.
    val latest = messages.firstOrNull()
    // Keyed on the newest message. seen.add returns false for an id already handled, so only a
    // message not yet presented opens a notice.
    launched(c, latest) { if (latest != null && seen.add(latest.updateId)) presentNotice(latest, context, scope, printer, telegram, notice, frameMode, photoIndex) }
    // Keyed on frame mode and photo count, so the loop starts again when either changes. Every 10
    // s it advances with wraparound: three photos go 0, 1, 2, 0. Nothing rotates with one photo or
    // fewer.
    launched(c, frameMode.value to photoList.size) {
        while (frameMode.value == true && photoList.size > 1) {
            delay(SLIDE_MS)
            photoIndex.intValue = (photoIndex.intValue + 1) % photoList.size
        }
    }
    // The idle lock: that many seconds with no interaction away from the frame, back to the frame (0 = never).
    launched(c, listOf(frameMode.value, lastInteraction.value, idleSeconds)) {
        // Keyed on lastInteraction too, so every touch starts the wait again; with 30 seconds set,
        // the frame returns 30 s after the last touch.
        if (idleSeconds > 0 && frameMode.value == false) {
            delay(idleSeconds * 1000L)
            frameMode.value = true
        }
    }
    // The full photo overlay has no timeout of its own: it closes after the overlay timeout.
    launched(c, showFullPhoto.value) {
        if (showFullPhoto.value == true) {
            // 18 s when no overlay timeout is saved.
            delay(prefs.getLong(PREF_OVERLAY_TIMEOUT_MS, 18_000L))
            showFullPhoto.value = false
        }
    }
    // coerceAtLeast(1) avoids a modulo by zero when there are no photos; getOrNull then gives
    // null. The modulo also keeps a stale index in range: index 4 with three photos shows photo 1.
    val photo = photoList.getOrNull(photoIndex.intValue % photoList.size.coerceAtLeast(1))
    Ui.column(c) {
        MainScreenStateLambda(status, telegram, tocToc, videoCountdown, 1).invoke(c, 0)
        MainScreenSwitchLambda(printerState, 4).invoke(c, 0)
        MainScreenSwitchLambda(flash, 5).invoke(c, 0)
        group(c, 1) {
            // The mirror preview needs enabled; without it, the waiting-for-permission text is
            // shown instead.
            if (enabled) {
                Ui.androidView({ ctx -> mirrorPreviewView(selfie, lifecycleOwner, ctx) }, c)
                Effects.disposableEffect(selfie, { MirrorPreviewDisposable(selfie) }, c)
            } else {
                Ui.text(context.getString(R.string.camera_waiting_permission), c)
            }
        }
        // The first action stamps a touch, sets the status to GRABANDO and runs MainScreenAction2.
        // The second stamps a touch and takes a picture; the success and error callbacks go to
        // LongPressActionHandler with selector 0 and 1.
        Ui.clickable("❤️", {
            touched(null)
            status.value = "GRABANDO"
            MainScreenAction2(scope, context, status, videoCountdown, selfie, telegram, 0).invoke()
        }, { touched(null); selfie.takePicture({ LongPressActionHandler(scope, telegram, context, status, 0).invoke(it) },
            { LongPressActionHandler(scope, telegram, context, status, 1).invoke(it) }) }, c, SwitchLambda(3, touched, highlighted)) { MainScreenTextLambda("❤️", R.drawable.ic_launcher_foreground, Color.RED, highlighted.value == true).invoke(it, 0) }
        MainScreenStateLambda(notice, telegram, status, lastInteraction, 0).invoke(c, 0)
        group(c, 2) {
            // The frame tile shows only in frame mode and with a photo. Its action opens the
            // full-photo dialog.
            if (frameMode.value == true && photo != null) {
                PhotoTileLambda(photo, false, printerState.value as BleConnectionState, { showFullPhoto.value = true },
                    ModifierChain.Companion, 0, 0).invoke(c, 0)
            }
        }
        group(c, 3) {
            if (showFullPhoto.value == true && photo != null) {
                // The dialog is titled with the caption, or with the sender when the caption is
                // blank.
                Ui.dialog(photo.caption.ifBlank { photo.sender }, { MainScreenValueSupplier(showFullPhoto, 0).invoke() }, c) {
                    FamilyPhotoLambda(photo, 1).invoke(it, 0)
                    MainScreenSwitchLambda(showFullPhoto, 0).invoke(it, 0)
                }
            }
        }
        group(c, 4) {
            val msg = notice.value as TelegramMessage?
            if (msg != null) {
                // Closing the notice clears it and returns to the frame, which also restarts the
                // slideshow effect.
                val back = {
                    notice.value = null
                    frameMode.value = true
                }
                MainScreenActionLambda(0, 0, msg, MainScreenSupplier2(back, 7)).invoke(c, 0)
            }
        }
        group(c, 11) {
            // Shown only while no chat is paired and the reminder has not been dismissed. Once
            // dismissed, it stays hidden as long as this remembered state lives.
            if (showPairingReminder.value == true && collected(c, telegram.pairedChats).isEmpty()) {
                Ui.dialog(context.getString(R.string.settings_pairing_code_title), { MainScreenValueSupplier(showPairingReminder, 13).invoke() }, c) {
                    Ui.text(context.getString(R.string.settings_pairing_code_help), it)
                    // Collected, so a PIN renewed through requestPairingPin shows at once.
                    Ui.text(collected(it, telegram.pairingPin), it)
                }
            }
        }
        Ui.button(context.getString(R.string.settings_title), { MainScreenValueSupplier(showSettings, 1).invoke() }, c)
        group(c, 5) {
            if (showSettings.value == true) {
                MainScreenComposeWrapper(printer, telegram, photos, MainScreenValueSupplier(showSettings, 2), 0, 0).invoke(c, 0)
            }
        }
    }
    return Unit
}

// A new family message: the slide overlay until the timeout, then the ticket printed (or queued)
// and its PDF copy sent back, unless the message is for the screen only.
private fun presentNotice(
    msg: TelegramMessage, context: Context, scope: CoroutineScope, printer: CatPrinterBleManager, telegram: TelegramManager,
    notice: MutableState<Any?>, frameMode: MutableState<Any?>, photoIndex: MutableIntState,
) {
    // The notice and the frame mode change first, so the overlay appears at once. Its timeout runs
    // in its own coroutine, separate from printing.
    notice.value = msg
    frameMode.value = false
    scope.launch { noticeTimeout(msg, notice as MutableState<TelegramMessage?>, frameMode as MutableState<Boolean>, photoIndex) }
    // Screen-only messages are neither printed nor sent back.
    if (msg.isScreenOnly) return
    scope.launch {
        val ticket = CatPrinterProtocol.createTicketBitmap(msg.sender, msg.text, msg.dateStr)
        // The PDF and the preview are made whether or not printing worked, so the family still
        // gets a copy when the printer is disconnected. The copy is sent only when both files were
        // made.
        val printed = printer.printBitmap(ticket)
        Toast.makeText(context, if (printed) R.string.toast_printed_success else R.string.toast_printer_not_connected, Toast.LENGTH_SHORT).show()
        val pdf = TicketPdfGenerator.generateTicketPdf(context, ticket)
        val preview = TicketPdfGenerator.generateTicketPreviewImage(context, ticket)
        if (pdf != null && preview != null) sendTicketToFamily(telegram, pdf, preview, msg)
    }
}

fun kioskMainScreenFull(
    showingFullPhoto: State<Any?>, activePage: MutableState<Any?>, canReset: State<Any?>, isKiosk: Boolean, isRecording: Boolean, isMuted: Boolean,
    selfieCameraHelper: SelfieCameraHelper, lifecycleOwner: LifecycleOwner, nextPhoto: FamilyPhoto,
    showMemoryOverlay: MutableState<Any?>, overlayRetakePhoto: MutableState<Any?>, isLockTimerEnabled: MutableState<Any?>, cameraState: MutableState<Any?>, showIntro: MutableState<Any?>,
    showExitHint: State<Any?>, statusText: String, onPhotoRendered: () -> Any?, onRequestTvPairing: () -> Any?, visibleNotices: MutableState<Any?>,
    noticePresentation: State<Any?>, scope: app.layout.c1_2, composer: ComposeComposer, changed: Int,
): Any? {
    Ui.text(statusText, composer)
    // A kiosk shows the photo given; otherwise it shows the mirrored camera.
    if (isKiosk) FamilyPhotoLambda(nextPhoto, 0).invoke(composer, 0)
    else Ui.androidView({ ctx -> mirrorPreviewView(selfieCameraHelper, lifecycleOwner, ctx) }, composer)
    return Unit
}

fun kioskMainScreenContent(state: MutableState<Any?>, value: State<Any?>, scope: LayoutScope, composer: ComposeComposer, changed: Int): Any? {
    Ui.text(value.value.toString(), composer)
    return Unit
}

fun kioskMainScreenLayout(
    landscape: Boolean, configuration: Configuration, stateHolder: State<Any?>, titleState: MutableState<Any?>,
    subtitleState: MutableState<Any?>, listState: MutableState<Any?>, statusState: MutableState<Any?>,
    micState: MutableState<Any?>, pairState: MutableState<Any?>, composer: ComposeComposer, changed: Int,
): Any? {
    val content = { c: ComposeComposer -> listOf(titleState, subtitleState, statusState).forEach { Ui.text(it.value.toString(), c) } }
    // Title, subtitle and status go in a row in landscape and in a column otherwise.
    if (landscape) Ui.row(composer, content) else Ui.column(composer, content)
    return Unit
}

// The call request, and the read confirmation of the notice on screen.
fun kioskTelegramAction(a: State<Any?>, telegram: TelegramManager, b: State<Any?>, c: State<Any?>, composer: ComposeComposer, changed: Int): Any? {
    val context = composer.consume(AndroidLocals.localContext) as Context
    val scope = remember(composer) { Effects.createScope(composer) }
    Ui.button(context.getString(R.string.btn_call_request_action), {
        scope.launch {
            val sent = telegram.sendCallRequest()
            // A failed send shows a fixed text instead of a string resource.
            Toast.makeText(context, if (sent) context.getString(R.string.toast_call_requested) else "No se pudo enviar", Toast.LENGTH_SHORT).show()
        }
    }, composer)
    val msg = a.value as TelegramMessage?
    composer.startReplaceGroup(6)
    // The read-confirmation button exists only while a notice is held in a. Group 6 keeps the
    // slots that follow it stable.
    if (msg != null) Ui.button(context.getString(R.string.btn_confirm_read), { scope.launch { telegram.sendReadConfirmation(msg) } }, composer)
    composer.end(false)
    return Unit
}

// The status line (ready, knock-knock countdown, recording countdown, sent) and the Telegram status.
fun kioskMainScreenWithTelegram(a: State<Any?>, telegram: TelegramManager, b: State<Any?>, c: State<Any?>, composer: ComposeComposer, changed: Int): Any? {
    // For example a = "TOC_TOC" with b = 3 gives the knock text followed by " 3"; "GRABANDO"
    // appends c the same way.
    val status = when (a.value) {
        "TOC_TOC" -> string(composer, R.string.status_toctoc) + " " + b.value
        "GRABANDO" -> string(composer, R.string.status_recording_video) + " " + c.value
        "ENVIADO" -> string(composer, R.string.status_sent)
        else -> string(composer, R.string.status_ready_instruction)
    }
    Ui.text(status, composer)
    // Both are collected, so the Telegram status follows pairing and connectivity as they change.
    // Being online only adds an extra line.
    val paired = collected(composer, telegram.pairedChats).isNotEmpty()
    val online = collected(composer, telegram.isOnline)
    Ui.text(string(composer, if (paired) R.string.telegram_active else R.string.telegram_inactive), composer)
    composer.startReplaceGroup(7)
    if (online) Ui.text(string(composer, R.string.status_papelin_online), composer)
    composer.end(false)
    return Unit
}

// The notice slide, full screen; tapping it goes back to the frame.
fun screenNoticeSlideOverlay(message: TelegramMessage, onDismiss: () -> Any?, flags: Int, composer: ComposeComposer, changed: Int): Any? {
    val prefs = (composer.consume(AndroidLocals.localContext) as Context).getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE)
    val scale = prefs.getFloat(PREF_NOTICE_FONT_SCALE, 1f)
    val lines = prefs.getInt(PREF_NOTICE_MAX_LINES, 7)
    // changed is true when the message, the scale or the line limit differs from the last pass.
    // Only then is the slide drawn again; otherwise the remembered bitmap is reused.
    val changedMsg = composer.changed(Triple(message, scale, lines))
    var slide = composer.rememberedValue()
    if (changedMsg || slide === runtime.EmptyMarker.INSTANCE) {
        // The globals are set before the bitmap is built, since they serve as
        // renderNoticeSlideBitmap's defaults.
        noticeFontScale = scale
        noticeMaxLines = lines
        slide = noticePosterBitmap(message)
        composer.updateRememberedValue(slide)
    }
    // Both dismissing the dialog and tapping the slide call onDismiss.
    Ui.dialog(message.text, { onDismiss.invoke() }, composer) {
        Ui.clickable(message.sender + " · " + message.dateStr, { onDismiss.invoke() }, null, it) { c -> Ui.image(slide as Bitmap, message.text, c) }
    }
    return Unit
}

// A frame slide: the video plays, a photo is shown.
fun kioskMainScreenPhotoFrame(photo: FamilyPhoto, composer: ComposeComposer, changed: Int): Any? {
    // Video and photo use different group keys, so switching slide type replaces the slots instead
    // of reusing slots that do not match.
    composer.startReplaceGroup(if (photo.isVideo) 8 else 9)
    if (photo.isVideo) PhotoTileLambda(photo.filePath, photo.caption, true, {}, ModifierChain.Companion, 0, 0).invoke(composer, 0)
    else buildPhotoSlide(photo, composer, 0)
    composer.end(false)
    return Unit
}

fun buildPhotoSlide(photo: FamilyPhoto, composer: ComposeComposer, changed: Int): Any? {
    val prefs = (composer.consume(AndroidLocals.localContext) as Context).getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE)
    // Defaults to 1, full brightness.
    val level = prefs.getFloat(KEY_PHOTO_BRIGHTNESS, 1f)
    val keyChanged = composer.changed(photo.filePath to level)
    var bitmap = composer.rememberedValue()
    // The image is decoded again only when the path or the brightness changes. Bytes that do not
    // decode leave a null image.
    if (keyChanged || bitmap === runtime.EmptyMarker.INSTANCE) {
        bitmap = java.io.File(photo.filePath).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { withBrightness(it, level) }
        composer.updateRememberedValue(bitmap)
    }
    Ui.image(bitmap as Bitmap?, photo.caption.ifBlank { photo.sender }, composer)
    Ui.text(photo.sender + " · " + photo.dateStr, composer)
    return Unit
}

// The frame's photos are dimmed to the brightness the settings keep (1 = as sent).
private fun withBrightness(bitmap: Bitmap, level: Float): Bitmap {
    // Levels of 1 or more return the original, so this never brightens.
    if (level >= 1f) return bitmap
    val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    // setScale multiplies red, green and blue by level and leaves alpha alone: at 0.5, (200, 100,
    // 40) becomes (100, 50, 20). The result is a new bitmap; the original is not changed.
    Canvas(out).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setScale(level, level, level, 1f) }) })
    return out
}

fun fullPhotoKioskOverlayContent(state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? = buildFullPhotoOverlay(state, composer, changed)

fun buildFullPhotoOverlay(state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? {
    Ui.button("Cerrar", { MainScreenValueSupplier(state, 0).invoke() }, composer)
    return Unit
}

fun kioskMainScreenPanel(state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? {
    // Connected is matched by type, while Connecting and Scanning are compared by equality.
    // Anything else, including null, shows as disconnected.
    val text = when (state.value) {
        is BleConnectionState.Connected -> R.string.printer_connected
        BleConnectionState.Connecting -> R.string.printer_connecting
        BleConnectionState.Scanning -> R.string.printer_scanning
        else -> R.string.printer_disconnected
    }
    Ui.text(string(composer, text), composer)
    return Unit
}

// The white flash of the knock-knock selfie.
fun kioskStateEffect(state: MutableState<Any?>, composer: ComposeComposer, changed: Int): Any? {
    composer.startReplaceGroup(10)
    // While the state is true, an image with no bitmap is shown. Group 10 keeps the slots that
    // follow it stable.
    if (state.value == true) Ui.image(null, "Destello", composer)
    composer.end(false)
    return Unit
}

fun giantActionButton(text: String, iconRes: Int, selected: Boolean, tint: Int, composer: ComposeComposer, changed: Int): Any? {
    Ui.text(text, composer, selected)
    return Unit
}

fun TvFamilyDashboardBox2(
    photo: FamilyPhoto, isSelected: Boolean, state: BleConnectionState, onClick: () -> Any?, modifier: ModifierChain,
    flags1: Int, flags2: Int, composer: ComposeComposer, changed: Int,
): Any? {
    Ui.clickable(photo.caption.ifBlank { photo.sender }, { onClick.invoke() }, null, composer) { FamilyPhotoLambda(photo, 0).invoke(it, 0) }
    return Unit
}

// A video slide: an ExoPlayer kept while the slide stays, drawing on the layout's surface.
fun videoPlayer(
    first: String, second: String, enabled: Boolean, onClick: () -> Any?, modifier: ModifierChain,
    flags1: Int, flags2: Int, composer: ComposeComposer, changed: Int,
): Any? {
    val context = composer.consume(AndroidLocals.localContext) as Context
    val viewRef = state(composer, null)
    // Built once for this composition slot. The disposable effect is keyed on this player, so the
    // listener is added only once per player.
    val player = remember(composer) { ExoPlayer.Builder(context).build() }
    Effects.disposableEffect(player, {
        player.addListener(VideoPlayerListener({ onClick.invoke() }, viewRef as MutableState<View?>))
        ExoPlayerDisposable(player)
    }, composer)
    Ui.androidView({ ctx -> MainScreenErrorCallback(first, player, viewRef).invoke(ctx) as View }, composer)
    Ui.text(second, composer)
    return Unit
}

// Handlers the lambda classes route to.

fun kioskMainScreenContent(
    scope: CoroutineScope, context: Context, interactionStatus: MutableState<*>, videoCountdown: MutableState<*>,
    cameraHelper: SelfieCameraHelper, telegramManager: TelegramManager,
): Any? = scope.launch {
    // Casts the states to the types that shortTapVideoRecording writes. The recording runs on
    // scope.
    shortTapVideoRecording(cameraHelper, videoCountdown as MutableState<Int>, scope, telegramManager, context, interactionStatus as MutableState<String>)
}

fun onPictureTaken(scope: CoroutineScope, telegramManager: TelegramManager, context: Context, status: MutableState<Any?>, bytes: ByteArray): Any? =
    scope.launch { shortTapPhotoBytesConfirmation(telegramManager, bytes, status as MutableState<String>) }

/**
 * The exception is not passed on. The fallback confirmation gets only the manager, the context and
 * the status.
 */
fun onPictureError(scope: CoroutineScope, telegramManager: TelegramManager, context: Context, status: MutableState<Any?>, error: Exception): Any? =
    scope.launch { shortTapPhotoConfirmation(telegramManager, context, status as MutableState<String>) }

// Plain state moves for the remaining no-argument actions of the lambda classes.
fun kioskScreenSlots(a: MutableState<Any?>, b: MutableState<Any?>, holder: State<Any?>, c: MutableState<Any?>): Any? {
    // a is written before c is read, so if a and c are the same state, b gets holder's value.
    a.value = holder.value
    b.value = c.value
    return Unit
}

fun kioskMainScreenAction(value: State<Any?>, holder: State<Any?>, a: MutableState<Any?>, b: MutableState<Any?>): Any? {
    a.value = value.value
    b.value = holder.value
    return Unit
}

fun kioskMainAction4(a: MutableState<Any?>, b: MutableState<Any?>, c: MutableState<Any?>, d: MutableState<Any?>): Any? {
    a.value = c.value
    b.value = d.value
    return Unit
}

fun kioskMainScreenCallback(title: MutableState<Any?>, subtitle: MutableState<Any?>): Any? = setState(title, subtitle.value)

fun kioskStateAction2(title: MutableState<Any?>, subtitle: MutableState<Any?>): Any? = setState(subtitle, title.value)

/**
 * Swaps the two values: title "A" and subtitle "B" become "B" and "A". The first value is saved
 * before it is overwritten.
 */
fun kioskMainScreenSelect(title: MutableState<Any?>, subtitle: MutableState<Any?>): Any? {
    val first = title.value
    title.value = subtitle.value
    return setState(subtitle, first)
}

/**
 * trim removes the gap when one side is empty: "Hola" and "" give "Hola".
 */
fun combineKioskStates(title: MutableState<Any?>, subtitle: MutableState<Any?>): Any? = "${title.value} ${subtitle.value}".trim()

fun setBooleanStateValue(state: MutableState<Any?>, value: Boolean): Any? = setState(state, value)

fun kioskStringAction(state: MutableState<Any?>, text: String): Any? = setState(state, text)

/**
 * Returns Unit so that it can serve as the Any? result of the lambda handlers.
 */
internal fun setState(state: MutableState<Any?>, value: Any?): Any? {
    state.value = value
    return Unit
}

/**
 * The state must hold a Boolean; a null value fails the cast.
 */
fun onClockToggle(state: MutableState<Any?>): Any? = setState(state, !(state.value as Boolean))

/**
 * Each dismiss helper from here to onNotificationSettingsDismiss sets its flag to false.
 */
fun onFullPhotoDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onIntroDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onExitHintDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onMemoryOverlayDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onThanksOverlayDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onTextDialogDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onSelfieCaptureDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onVideoRecordingDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onKioskOverlayDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onKioskIdleDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onKioskFeedbackDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onTvPairingReminderDismiss(state: MutableState<Any?>): Any? = setState(state, false)

fun onNotificationSettingsDismiss(state: MutableState<Any?>): Any? = setState(state, false)

/**
 * Each of these tap helpers invokes its action and returns the action's result.
 */
fun fullPhotoFrameKioskOverlayTap(action: () -> Any?): Any? = action.invoke()

fun fullPhotoFrameOverlayTap(action: () -> Any?): Any? = action.invoke()

fun fullPhotoFrameOverlayClose(action: () -> Any?): Any? = action.invoke()

fun fullPhotoFrameOverlayDismiss(action: () -> Any?): Any? = action.invoke()

fun tvFamilyDashboardBoxAction(action: () -> Any?): Any? = action.invoke()

fun onFullPhotoOverlayAction(action: () -> Any?): Any? = action.invoke()

fun fullPhotoFrameOverlayAction(action: () -> Any?): Any? = action.invoke()

fun screenNoticeSlideOverlayAction(action: () -> Any?): Any? = action.invoke()

fun fullPhotoFrameOverlayRetake(action: () -> Any?): Any? = action.invoke()

fun fullPhotoFrameKioskOverlayClick(action: () -> Any?): Any? = action.invoke()

// A TV tile's focus: the highlight state follows it and the callback hears each change.
fun tvFocusHighlightSelect(onFocusChange: (Any?) -> Any?, highlighted: androidx.compose.runtime.MutableState<*>, focusState: s1.FocusState): Any? {
    (highlighted as androidx.compose.runtime.MutableState<Any?>).value = focusState.isFocused
    // The highlight is written before the callback runs, so the callback already sees the new
    // state. The callback's result is returned.
    return onFocusChange(focusState.isFocused)
}

// Views, sounds and bitmaps.

// AndroidView factory of a video tile: the player draws on the layout's surface and plays source.
fun VideoPlayer2(source: String, player: ExoPlayer, playerViewRef: MutableState<Any?>, context: Context): Any? {
    // Inflated with no parent; the layout it is added to attaches it.
    val view = LayoutInflater.from(context).inflate(R.layout.view_videowall_player, null)
    player.setVideoSurfaceView(view.findViewById<SurfaceView>(R.id.player_view))
    player.setMediaItem(MediaItem.fromUri(source))
    player.prepare()
    // With prepare called and playWhenReady true, playback starts as soon as enough media is
    // loaded.
    player.playWhenReady = true
    // The inflated view is stored in the ref before it is returned.
    playerViewRef.value = view
    return view
}

// AndroidView factory of the selfie preview: a mirrored preview with the front camera bound to owner.
fun mirrorPreviewView(cameraHelper: SelfieCameraHelper, lifecycleOwner: LifecycleOwner, context: Context): View {
    val previewView = PreviewView(context)
    // A horizontal flip, so the front camera shows the user as a mirror would.
    previewView.scaleX = -1f
    cameraHelper.startCamera(lifecycleOwner, previewView)
    return previewView
}

fun vibratePhone(context: Context, millis: Long) {
    // Does nothing when no vibrator service is available. It is a one-shot pulse at the default
    // amplitude.
    context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}

fun playDoorbellChime(context: Context) {
    // MediaPlayer.create returns null when the sound cannot be loaded, and then nothing plays.
    val player = MediaPlayer.create(context, R.raw.doorbell_chime) ?: return
    player.setOnCompletionListener(VideoCompletionListener())
    player.start()
}

/**
 * This overload releases the given player.
 */
fun playDoorbellChime(mediaPlayer: MediaPlayer) = mediaPlayer.release()

/**
 * Created on the first beep and kept for the whole process. ToneGenerator volume runs from 0 to
 * 100, so 80 is on the music stream's scale.
 */
private val beeper by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

private val shutter by lazy { MediaActionSound() }

fun playCountdownBeep() {
    // A 150 ms beep.
    beeper.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
}

fun playShutterSound() = shutter.play(MediaActionSound.SHUTTER_CLICK)

// The notice slide's text scale and line limit, as the settings keep them; the slide overlay sets them.
internal var noticeFontScale = 1f
/**
 * These are shared globals, so the last slide overlay composed sets the defaults for every later
 * render that does not pass its own values.
 */
internal var noticeMaxLines = 7

// A 1280x720 slide: the message in large type (scaled, at most maxLines lines), then sender and time at the foot.
fun renderNoticeSlideBitmap(text: String, sender: String, dateStr: String, fontScale: Float = noticeFontScale, maxLines: Int = noticeMaxLines): Bitmap {
    val bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.rgb(255, 248, 225))
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 64f * fontScale }
    // The 1160 px width leaves 60 px on each side of the 1280 px slide. Text size is 64 × scale,
    // so 1.5 gives 96 px. Lines beyond maxLines are not laid out.
    val body = StaticLayout.Builder.obtain(text, 0, text.length, paint, 1160).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(maxLines).build()
    canvas.save()
    // Centres the body in the top 600 px, at least 40 px from the top: a 300 px body starts at
    // 150, while a 560 px body would start at 20 and is held at 40.
    canvas.translate(60f, ((600 - body.height) / 2).coerceAtLeast(40).toFloat())
    body.draw(canvas)
    canvas.restore()
    // The paint changes only after body.draw, because the layout draws with this same paint
    // object.
    paint.textSize = 40f
    paint.color = Color.DKGRAY
    paint.textAlign = Paint.Align.CENTER
    // The footer is centred at x = 640 on a baseline 40 px above the bottom edge.
    canvas.drawText("$sender · $dateStr", 640f, 680f, paint)
    return bitmap
}
