// The kiosk's main screen: its composables (explicit-composer form, as the lambda classes call them),
// the handlers those lambdas route to, and the sound, vibration, camera-preview and slide helpers.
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

// Composables of the kiosk screen and the settings dialog.

fun kioskMainScreenWithPrinter(
    printer: CatPrinterBleManager, telegram: TelegramManager, photos: FamilyPhotoManager, selfie: SelfieCameraHelper,
    enabled: Boolean, lifecycleOwner: LifecycleOwner, flags: Int, composer: ComposeComposer, changed: Int,
): Any? = TODO("kiosk screen: KioskMainScreen")

fun kioskMainScreenFull(
    showingFullPhoto: x2_2, activePage: y0_2, canReset: x2_2, isKiosk: Boolean, isRecording: Boolean, isMuted: Boolean,
    selfieCameraHelper: SelfieCameraHelper, lifecycleOwner: androidx.lifecycle.v_2, nextPhoto: FamilyPhoto,
    showMemoryOverlay: y0_2, overlayRetakePhoto: y0_2, isLockTimerEnabled: y0_2, cameraState: y0_2, showIntro: y0_2,
    showExitHint: x2_2, statusText: String, onPhotoRendered: d8.a_2, onRequestTvPairing: d8.a_2, visibleNotices: y0_2,
    noticePresentation: x2_2, scope: app.layout.c1_2, composer: z0.k_2, changed: Int,
): Any? = TODO("kiosk screen: content in BoxWithConstraints")

fun kioskMainScreenContent(state: MutableStateValue, value: StateValue, scope: LayoutScope, composer: ComposeComposer, changed: Int): Any? =
    TODO("kiosk screen: box content")

fun kioskMainScreenLayout(
    landscape: Boolean, configuration: Configuration, stateHolder: StateValue, titleState: MutableStateValue,
    subtitleState: MutableStateValue, listState: MutableStateValue, statusState: MutableStateValue,
    micState: MutableStateValue, pairState: MutableStateValue, composer: ComposeComposer, changed: Int,
): Any? = TODO("kiosk screen: layout")

fun kioskTelegramAction(a: StateValue, telegram: TelegramManager, b: StateValue, c: StateValue, composer: ComposeComposer, changed: Int): Any? =
    TODO("kiosk screen: telegram action")

fun kioskMainScreenWithTelegram(a: StateValue, telegram: TelegramManager, b: StateValue, c: StateValue, composer: ComposeComposer, changed: Int): Any? =
    TODO("kiosk screen: telegram status")

fun screenNoticeSlideOverlay(message: TelegramMessage, onDismiss: d8.a_2, flags: Int, composer: z0.k_2, changed: Int): Any? =
    TODO("kiosk screen: notice slide")

fun kioskMainScreenPhotoFrame(photo: FamilyPhoto, composer: z0.k_2, changed: Int): Any? = TODO("kiosk screen: photo frame")

fun buildPhotoSlide(photo: FamilyPhoto, composer: z0.k_2, changed: Int): Any? = TODO("kiosk screen: photo slide")

fun fullPhotoKioskOverlayContent(state: y0_2, composer: z0.k_2, changed: Int): Any? = TODO("kiosk screen: full photo overlay")

fun buildFullPhotoOverlay(state: y0_2, composer: z0.k_2, changed: Int): Any? = TODO("kiosk screen: full photo overlay")

fun kioskMainScreenPanel(state: y0_2, composer: z0.k_2, changed: Int): Any? = TODO("kiosk screen: panel")

fun kioskStateEffect(state: y0_2, composer: z0.k_2, changed: Int): Any? = TODO("kiosk screen: state effect")

fun giantActionButton(text: String, iconRes: Int, selected: Boolean, tint: Int, composer: ComposeComposer, changed: Int): Any? =
    TODO("kiosk screen: giant action button")

fun TvFamilyDashboardBox2(
    photo: FamilyPhoto, isSelected: Boolean, state: BleConnectionState, onClick: ComposeLambda0, modifier: ModifierChain,
    flags1: Int, flags2: Int, composer: ComposeComposer, changed: Int,
): Any? = TODO("kiosk screen: photo tile")

fun videoPlayer(
    first: String, second: String, enabled: Boolean, onClick: ComposeLambda0, modifier: ModifierChain,
    flags1: Int, flags2: Int, composer: ComposeComposer, changed: Int,
): Any? = TODO("kiosk screen: video tile")

// Handlers the lambda classes route to.

fun kioskMainScreenContent(
    scope: CoroutineScope, context: Context, interactionStatus: MutableState<*>, videoCountdown: MutableState<*>,
    cameraHelper: SelfieCameraHelper, telegramManager: TelegramManager,
): Any? = scope.launch {
    shortTapVideoRecording(cameraHelper, videoCountdown as MutableState<Int>, scope, telegramManager, context, interactionStatus as MutableState<String>)
}

fun onPictureTaken(scope: CoroutineScope, telegramManager: TelegramManager, context: Context, status: y0_2, bytes: ByteArray): Any? =
    scope.launch { shortTapPhotoBytesConfirmation(telegramManager, bytes, status as MutableState<String>) }

fun onPictureError(scope: CoroutineScope, telegramManager: TelegramManager, context: Context, status: y0_2, error: Exception): Any? =
    scope.launch { shortTapPhotoConfirmation(telegramManager, context, status as MutableState<String>) }

fun kioskScreenSlots(a: MutableStateValue, b: MutableStateValue, holder: StateHolder, c: MutableStateValue): Any? = TODO("kiosk screen: slots")

fun kioskMainScreenAction(value: StateValue, holder: StateHolder, a: MutableStateValue, b: MutableStateValue): Any? = TODO("kiosk screen: action")

fun kioskMainAction4(a: MutableStateValue, b: MutableStateValue, c: MutableStateValue, d: MutableStateValue): Any? = TODO("kiosk screen: action")

fun kioskMainScreenCallback(title: MutableStateValue, subtitle: MutableStateValue): Any? = TODO("kiosk screen: callback")

fun kioskStateAction2(title: MutableStateValue, subtitle: MutableStateValue): Any? = TODO("kiosk screen: state action")

fun kioskMainScreenSelect(title: MutableStateValue, subtitle: MutableStateValue): Any? = TODO("kiosk screen: select")

fun combineKioskStates(title: MutableStateValue, subtitle: MutableStateValue): Any? = TODO("kiosk screen: combine states")

fun setBooleanStateValue(state: y0_2, value: Boolean): Any? = setState(state, value)

fun kioskStringAction(state: y0_2, text: String): Any? = setState(state, text)

internal fun setState(state: y0_2, value: Any?): Any? {
    state.value = value
    return Unit
}

fun onClockToggle(state: y0_2): Any? = setState(state, !(state.value as Boolean))

fun onFullPhotoDismiss(state: y0_2): Any? = setState(state, false)

fun onIntroDismiss(state: y0_2): Any? = setState(state, false)

fun onExitHintDismiss(state: y0_2): Any? = setState(state, false)

fun onMemoryOverlayDismiss(state: y0_2): Any? = setState(state, false)

fun onThanksOverlayDismiss(state: y0_2): Any? = setState(state, false)

fun onTextDialogDismiss(state: y0_2): Any? = setState(state, false)

fun onSelfieCaptureDismiss(state: y0_2): Any? = setState(state, false)

fun onVideoRecordingDismiss(state: y0_2): Any? = setState(state, false)

fun onKioskOverlayDismiss(state: y0_2): Any? = setState(state, false)

fun onKioskIdleDismiss(state: y0_2): Any? = setState(state, false)

fun onKioskFeedbackDismiss(state: y0_2): Any? = setState(state, false)

fun onTvPairingReminderDismiss(state: y0_2): Any? = setState(state, false)

fun onNotificationSettingsDismiss(state: y0_2): Any? = setState(state, false)

fun fullPhotoFrameKioskOverlayTap(action: d8.a_2): Any? = action.invoke()

fun fullPhotoFrameOverlayTap(action: d8.a_2): Any? = action.invoke()

fun fullPhotoFrameOverlayClose(action: d8.a_2): Any? = action.invoke()

fun fullPhotoFrameOverlayDismiss(action: d8.a_2): Any? = action.invoke()

fun tvFamilyDashboardBoxAction(action: d8.a_2): Any? = action.invoke()

fun onFullPhotoOverlayAction(action: d8.a_2): Any? = action.invoke()

fun fullPhotoFrameOverlayAction(action: d8.a_2): Any? = action.invoke()

fun screenNoticeSlideOverlayAction(action: d8.a_2): Any? = action.invoke()

fun fullPhotoFrameOverlayRetake(action: d8.a_2): Any? = action.invoke()

fun fullPhotoFrameKioskOverlayClick(action: d8.a_2): Any? = action.invoke()

// A TV tile's focus: the highlight state follows it and the callback hears each change.
fun tvFocusHighlightSelect(onFocusChange: (Any?) -> Any?, highlighted: z0.MutableState<*>, focusState: s1.FocusState): Any? {
    (highlighted as z0.MutableState<Any?>).value = focusState.isFocused
    return onFocusChange(focusState.isFocused)
}

// Views, sounds and bitmaps.

// AndroidView factory of a video tile: the player draws on the layout's surface and plays source.
fun VideoPlayer2(source: String, player: ExoPlayer, playerViewRef: y0_2, context: Context): Any? {
    val view = LayoutInflater.from(context).inflate(R.layout.view_videowall_player, null)
    player.setVideoSurfaceView(view.findViewById<SurfaceView>(R.id.player_view))
    player.setMediaItem(MediaItem.fromUri(source))
    player.prepare()
    player.playWhenReady = true
    playerViewRef.value = view
    return view
}

// AndroidView factory of the selfie preview: a mirrored preview with the front camera bound to owner.
fun mirrorPreviewView(cameraHelper: SelfieCameraHelper, lifecycleOwner: LifecycleOwner, context: Context): View {
    val previewView = PreviewView(context)
    previewView.scaleX = -1f
    cameraHelper.startCamera(lifecycleOwner, previewView)
    return previewView
}

fun vibratePhone(context: Context, millis: Long) {
    context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}

fun playDoorbellChime(context: Context) {
    val player = MediaPlayer.create(context, R.raw.doorbell_chime) ?: return
    player.setOnCompletionListener(VideoCompletionListener())
    player.start()
}

fun playDoorbellChime(mediaPlayer: MediaPlayer) = mediaPlayer.release()

private val beeper by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

private val shutter by lazy { MediaActionSound() }

fun playCountdownBeep() {
    beeper.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
}

fun playShutterSound() = shutter.play(MediaActionSound.SHUTTER_CLICK)

// A 1280x720 slide: the message in large type, then sender and time at the foot.
fun renderNoticeSlideBitmap(text: String, sender: String, dateStr: String): Bitmap {
    val bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.rgb(255, 248, 225))
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 64f }
    val body = StaticLayout.Builder.obtain(text, 0, text.length, paint, 1160).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(7).build()
    canvas.save()
    canvas.translate(60f, ((600 - body.height) / 2).coerceAtLeast(40).toFloat())
    body.draw(canvas)
    canvas.restore()
    paint.textSize = 40f
    paint.color = Color.DKGRAY
    paint.textAlign = Paint.Align.CENTER
    canvas.drawText("$sender · $dateStr", 640f, 680f, paint)
    return bitmap
}
