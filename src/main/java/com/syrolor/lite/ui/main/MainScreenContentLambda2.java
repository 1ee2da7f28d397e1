/*
 * Packs the inputs of the main screen content into one object so they can be passed as a single
 * three-argument callback. The constructor stores twenty values, and each call to invoke hands all
 * of them, in the same fixed order, to MainScreenKt.kioskMainScreenFull. The three invoke
 * arguments are appended after the stored values. Nothing is cached or changed between calls, so
 * the same instance can be invoked any number of times with different call arguments.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.layout.c1_2;

import com.syrolor.lite.camera.SelfieCameraHelper;
import com.syrolor.lite.photos.FamilyPhoto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import runtime.ComposeComposer;

/**
 * Implements Function3 through its three-Object invoke; the stored fields are final and set only in the
 * constructor.
 */
public final class MainScreenContentLambda2 implements Function3<Object, Object, Object, Object> {
    /**
     * The state holders and flags below are read only by kioskMainScreenFull; this class never
     * reads or writes their values itself.
     */
    public final State $showingFullPhoto$delegate;
    public final MutableState $activePage$delegate;
    public final State $canReset$delegate;
    /**
     * Plain booleans are captured by value, so a new instance is needed for invoke to see a
     * changed isKiosk, isRecording or isMuted.
     */
    public final boolean $isKiosk;
    public final boolean $isRecording;
    public final boolean $isMuted;
    public final SelfieCameraHelper $selfieCameraHelper;
    public final androidx.lifecycle.LifecycleOwner $lifecycleOwner;
    public final FamilyPhoto $nextPhoto;
    public final MutableState $showMemoryOverlay$delegate;
    public final MutableState $overlayRetakePhoto$delegate;
    public final MutableState $isLockTimerEnabled$delegate;
    public final MutableState $cameraState$delegate;
    public final MutableState $showIntro$delegate;
    public final State $showExitHint$delegate;
    public final String $statusText;
    public final Function0<Object> $onPhotoRendered;
    public final Function0<Object> $onRequestTvPairing;
    public final MutableState $visibleNotices;
    public final State $noticePresentation;

    /**
     * Parameter order matches the field order used in invoke; swapping two arguments of the same
     * type compiles but feeds the wrong state to kioskMainScreenFull.
     */
    public MainScreenContentLambda2(
            MutableState showingFullPhoto,
            MutableState activePage,
            MutableState canReset,
            boolean isKiosk,
            boolean isRecording,
            boolean isMuted,
            SelfieCameraHelper selfieCameraHelper,
            androidx.lifecycle.LifecycleOwner lifecycleOwner,
            FamilyPhoto nextPhoto,
            MutableState showMemoryOverlay,
            MutableState overlayRetakePhoto,
            MutableState isLockTimerEnabled,
            MutableState cameraState,
            MutableState showIntro,
            MutableState showExitHint,
            String statusText,
            Function0<Object> onPhotoRendered,
            Function0<Object> onRequestTvPairing,
            MutableState visibleNotices,
            State noticePresentation
    ) {
        this.$showingFullPhoto$delegate = showingFullPhoto;
        this.$activePage$delegate = activePage;
        this.$canReset$delegate = canReset;
        this.$isKiosk = isKiosk;
        this.$isRecording = isRecording;
        this.$isMuted = isMuted;
        this.$selfieCameraHelper = selfieCameraHelper;
        this.$lifecycleOwner = lifecycleOwner;
        this.$nextPhoto = nextPhoto;
        this.$showMemoryOverlay$delegate = showMemoryOverlay;
        this.$overlayRetakePhoto$delegate = overlayRetakePhoto;
        this.$isLockTimerEnabled$delegate = isLockTimerEnabled;
        this.$cameraState$delegate = cameraState;
        this.$showIntro$delegate = showIntro;
        this.$showExitHint$delegate = showExitHint;
        this.$statusText = statusText;
        this.$onPhotoRendered = onPhotoRendered;
        this.$onRequestTvPairing = onRequestTvPairing;
        this.$visibleNotices = visibleNotices;
        this.$noticePresentation = noticePresentation;
    }

    @Override
    public final Object invoke(Object layoutScopeObj, Object composerObj, Object changedObj) {
        // Each argument is cast or unboxed before use, so a caller passing another type gets a
        // ClassCastException here. A null third argument fails with a NullPointerException on the
        // unboxing.
        c1_2 $this$BoxWithConstraints = (c1_2) layoutScopeObj;
        ComposeComposer $composer = (ComposeComposer) composerObj;
        int $changed = (Integer) changedObj;
        // Positional call: the twenty captured values come first, then the layout scope, composer
        // and changed value, and that callee's result is returned unchanged.
        return MainScreenKt.kioskMainScreenFull(
                $showingFullPhoto$delegate,
                $activePage$delegate,
                $canReset$delegate,
                $isKiosk,
                $isRecording,
                $isMuted,
                $selfieCameraHelper,
                $lifecycleOwner,
                $nextPhoto,
                $showMemoryOverlay$delegate,
                $overlayRetakePhoto$delegate,
                $isLockTimerEnabled$delegate,
                $cameraState$delegate,
                $showIntro$delegate,
                $showExitHint$delegate,
                $statusText,
                $onPhotoRendered,
                $onRequestTvPairing,
                $visibleNotices,
                $noticePresentation,
                $this$BoxWithConstraints,
                $composer,
                $changed
        );
    }
}
