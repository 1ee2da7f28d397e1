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

import com.syrolor.lite.photos.FamilyPhotoManager;
import com.syrolor.lite.printer.CatPrinterBleManager;
import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import z0.x2_2;
import z0.y0_2;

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
    public final x2_2 $favAppTarget$delegate;
    public final x2_2 $whatsAppFocus$delegate;
    public final Context $context;
    public final CoroutineScope $coroutineScope;
    public final TelegramManager $telegramManager;
    /**
     * Passed through to the dialog unchanged; this class never calls it.
     */
    public final Function0<Object> $onRequestTvPairing;
    public final x2_2 $selectedNotificationApp$delegate;
    public final y0_2 $isTransferring;
    /**
     * This holder and $preventSleep$delegate are two separate fields, and both are forwarded. The
     * same split exists for $androidNotificationsEnabled and its $delegate twin, so an edit must
     * keep each pair in its own position.
     */
    public final x2_2 $preventSleep;
    public final x2_2 $androidNotificationsEnabled;
    public final x2_2 $androidNotificationApps$delegate;
    public final x2_2 $notificationAccessGranted;
    public final x2_2 $sbTvBoxState;
    public final x2_2 $sbMessages;
    public final x2_2 $deviceStatus;
    public final FamilyPhotoManager $familyPhotoManager;
    public final y0_2 $showNotificationSettings$delegate;
    public final x2_2 $preventSleep$delegate;
    /**
     * The preferences object is stored as given and only forwarded; any reading or writing happens
     * in settingsDialog.
     */
    public final SharedPreferences $prefs;
    public final y0_2 $overlayTimeoutMs$delegate;
    public final y0_2 $androidNotificationsEnabled$delegate;
    public final y0_2 $lockIdleSeconds$delegate;
    public final y0_2 $screenNoticeMaxLines$delegate;
    public final y0_2 $screenNoticeFontScale$delegate;
    public final y0_2 $photoBrightness$delegate;

    /**
     * Argument order must match the positional call in invoke, because most parameters share the
     * type y0_2 and a swap would still compile.
     */
    public MainScreenStateLambda2(
            boolean showPics,
            CatPrinterBleManager printerManager,
            y0_2 favAppTarget,
            y0_2 whatsAppFocus,
            Context context,
            CoroutineScope coroutineScope,
            TelegramManager telegramManager,
            Function0<Object> onRequestTvPairing,
            y0_2 selectedNotificationApp,
            y0_2 isTransferring,
            y0_2 preventSleep,
            y0_2 androidNotificationsEnabled,
            y0_2 androidNotificationApps,
            y0_2 notificationAccessGranted,
            y0_2 sbTvBoxState,
            y0_2 sbMessages,
            y0_2 deviceStatus,
            FamilyPhotoManager familyPhotoManager,
            y0_2 showNotificationSettings$delegate,
            y0_2 preventSleep$delegate,
            SharedPreferences prefs,
            y0_2 overlayTimeoutMs$delegate,
            y0_2 androidNotificationsEnabled$delegate,
            y0_2 lockIdleSeconds$delegate,
            y0_2 screenNoticeMaxLines$delegate,
            y0_2 screenNoticeFontScale$delegate,
            y0_2 photoBrightness$delegate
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
        z0.k_2 $composer = (z0.k_2) composerObj;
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
