/*
 * Captures everything the settings dialog needs and forwards it on each two-argument invoke. The
 * constructor stores printer, messaging and photo managers, an Android Context, a coroutine scope,
 * shared preferences and many state holders. invoke then passes them, followed by the call's
 * composer and changed value, to MainScreenKt.settingsDialog in one fixed positional order. The
 * class keeps no state of its own beyond these references, and it never reads or writes the
 * holders itself.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.syrolor.lite.photos.FamilyPhotoManager;
import com.syrolor.lite.printer.CatPrinterBleManager;
import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import runtime.ComposeComposer;

/**
 * Implements Function2 through the two-Object invoke below.
 */
public final class MainScreenStateLambda2 implements Function2<Object, Object, Object> {
    /**
     * Captured by value, so the dialog sees the showPics value from construction time until a new
     * instance is made.
     */
    public final boolean $showPics;
    public final CatPrinterBleManager $printerManager;
    public final State $favAppTarget$delegate;
    public final State $whatsAppFocus$delegate;
    public final Context $context;
    public final CoroutineScope $coroutineScope;
    public final TelegramManager $telegramManager;
    /**
     * Passed through to the dialog unchanged; this class never calls it.
     */
    public final Function0<Object> $onRequestTvPairing;
    public final State $selectedNotificationApp$delegate;
    public final MutableState $isTransferring;
    /**
     * This holder and $preventSleep$delegate are two separate fields, and both are forwarded. The
     * same split exists for $androidNotificationsEnabled and its $delegate twin, so an edit must
     * keep each pair in its own position.
     */
    public final State $preventSleep;
    public final State $androidNotificationsEnabled;
    public final State $androidNotificationApps$delegate;
    public final State $notificationAccessGranted;
    public final State $sbTvBoxState;
    public final State $sbMessages;
    public final State $deviceStatus;
    public final FamilyPhotoManager $familyPhotoManager;
    public final MutableState $showNotificationSettings$delegate;
    public final State $preventSleep$delegate;
    /**
     * The preferences object is stored as given and only forwarded; any reading or writing happens
     * in settingsDialog.
     */
    public final SharedPreferences $prefs;
    public final MutableState $overlayTimeoutMs$delegate;
    public final MutableState $androidNotificationsEnabled$delegate;
    public final MutableState $lockIdleSeconds$delegate;
    public final MutableState $screenNoticeMaxLines$delegate;
    public final MutableState $screenNoticeFontScale$delegate;
    public final MutableState $photoBrightness$delegate;

    /**
     * Argument order must match the positional call in invoke, because most parameters share the
     * type MutableState and a swap would still compile.
     */
    public MainScreenStateLambda2(
            boolean showPics,
            CatPrinterBleManager printerManager,
            MutableState favAppTarget,
            MutableState whatsAppFocus,
            Context context,
            CoroutineScope coroutineScope,
            TelegramManager telegramManager,
            Function0<Object> onRequestTvPairing,
            MutableState selectedNotificationApp,
            MutableState isTransferring,
            MutableState preventSleep,
            MutableState androidNotificationsEnabled,
            MutableState androidNotificationApps,
            MutableState notificationAccessGranted,
            MutableState sbTvBoxState,
            MutableState sbMessages,
            MutableState deviceStatus,
            FamilyPhotoManager familyPhotoManager,
            MutableState showNotificationSettings$delegate,
            MutableState preventSleep$delegate,
            SharedPreferences prefs,
            MutableState overlayTimeoutMs$delegate,
            MutableState androidNotificationsEnabled$delegate,
            MutableState lockIdleSeconds$delegate,
            MutableState screenNoticeMaxLines$delegate,
            MutableState screenNoticeFontScale$delegate,
            MutableState photoBrightness$delegate
    ) {
        this.$showPics = showPics;
        this.$printerManager = printerManager;
        this.$favAppTarget$delegate = favAppTarget;
        this.$whatsAppFocus$delegate = whatsAppFocus;
        this.$context = context;
        this.$coroutineScope = coroutineScope;
        this.$telegramManager = telegramManager;
        this.$onRequestTvPairing = onRequestTvPairing;
        this.$selectedNotificationApp$delegate = selectedNotificationApp;
        this.$isTransferring = isTransferring;
        this.$preventSleep = preventSleep;
        this.$androidNotificationsEnabled = androidNotificationsEnabled;
        this.$androidNotificationApps$delegate = androidNotificationApps;
        this.$notificationAccessGranted = notificationAccessGranted;
        this.$sbTvBoxState = sbTvBoxState;
        this.$sbMessages = sbMessages;
        this.$deviceStatus = deviceStatus;
        this.$familyPhotoManager = familyPhotoManager;
        this.$showNotificationSettings$delegate = showNotificationSettings$delegate;
        this.$preventSleep$delegate = preventSleep$delegate;
        this.$prefs = prefs;
        this.$overlayTimeoutMs$delegate = overlayTimeoutMs$delegate;
        this.$androidNotificationsEnabled$delegate = androidNotificationsEnabled$delegate;
        this.$lockIdleSeconds$delegate = lockIdleSeconds$delegate;
        this.$screenNoticeMaxLines$delegate = screenNoticeMaxLines$delegate;
        this.$screenNoticeFontScale$delegate = screenNoticeFontScale$delegate;
        this.$photoBrightness$delegate = photoBrightness$delegate;
    }

    /**
     * Every call forwards the same captured references, so repeated invokes see the holders'
     * current values rather than a snapshot.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposeComposer $composer = (ComposeComposer) composerObj;
        // Unboxing a null second argument throws NullPointerException before settingsDialog is
        // reached.
        int $changed = (Integer) changedObj;
        // The twenty-seven captured values come first, then the composer and changed value, and
        // the callee's result is returned as is.
        return MainScreenKt.settingsDialog(
                $showPics,
                $printerManager,
                $favAppTarget$delegate,
                $whatsAppFocus$delegate,
                $context,
                $coroutineScope,
                $telegramManager,
                $onRequestTvPairing,
                $selectedNotificationApp$delegate,
                $isTransferring,
                $preventSleep,
                $androidNotificationsEnabled,
                $androidNotificationApps$delegate,
                $notificationAccessGranted,
                $sbTvBoxState,
                $sbMessages,
                $deviceStatus,
                $familyPhotoManager,
                $showNotificationSettings$delegate,
                $preventSleep$delegate,
                $prefs,
                $overlayTimeoutMs$delegate,
                $androidNotificationsEnabled$delegate,
                $lockIdleSeconds$delegate,
                $screenNoticeMaxLines$delegate,
                $screenNoticeFontScale$delegate,
                $photoBrightness$delegate,
                $composer,
                $changed
        );
    }
}
