/*
 * Adapts three results of capture or recording work into one-argument callbacks for MainScreenKt's
 * KioskMainScreen helpers. Each constructor sets the selector and places a Job, Context,
 * SelfieCameraHelper or second holder into the untyped slots. invoke then casts the slots back
 * according to the selector and casts its own argument to the matching result type.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.syrolor.lite.camera.SelfieCameraHelper;
import com.syrolor.lite.telegram.TelegramManager;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class MainScreenPhotoCallback implements Function1<Object, Object> {
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final TelegramManager telegramManager;
    public final Object contextOrJob;
    public final MutableState state$delegate;
    public final Object extra; // MutableState state, Job or SelfieCameraHelper, depending on kind

    /**
     * Selector 2: the job goes in contextOrJob and the camera helper in extra, the reverse of the
     * selector 1 layout.
     */
    public MainScreenPhotoCallback(Job job, SelfieCameraHelper selfieCameraHelper, CoroutineScope coroutineScope, TelegramManager telegramManager, MutableState state) {
        this.kind = 2;
        this.contextOrJob = job;
        this.extra = selfieCameraHelper;
        this.coroutineScope = coroutineScope;
        this.telegramManager = telegramManager;
        this.state$delegate = state;
    }

    /**
     * Selector 1: the job goes in extra and the context in contextOrJob.
     */
    public MainScreenPhotoCallback(Job job, CoroutineScope coroutineScope, TelegramManager telegramManager, Context context, MutableState state) {
        this.kind = 1;
        this.extra = job;
        this.coroutineScope = coroutineScope;
        this.telegramManager = telegramManager;
        this.contextOrJob = context;
        this.state$delegate = state;
    }

    /**
     * Selector 0: both slots hold state: the context goes in contextOrJob and the second holder in
     * extra.
     */
    public MainScreenPhotoCallback(CoroutineScope coroutineScope, TelegramManager telegramManager, Context context, MutableState state, MutableState extra) {
        this.kind = 0;
        this.coroutineScope = coroutineScope;
        this.telegramManager = telegramManager;
        this.contextOrJob = context;
        this.state$delegate = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a byte array; it is passed last, after the captured scope,
                // manager, context and both holders.
                KioskCaptureCollector.onPhotoCaptured(this.coroutineScope, this.telegramManager, (Context) this.contextOrJob, this.state$delegate, (MutableState) this.extra, (byte[]) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The argument must be a File; the job from extra is passed first.
                ShortTapVideoRecordingKt.onVideoRecorded((Job) this.extra, this.coroutineScope, this.telegramManager, (Context) this.contextOrJob, this.state$delegate, (File) obj);
                return kotlin.Unit.INSTANCE;
            default:
                // The argument must be a Throwable; this branch passes no Context, and the job
                // comes from contextOrJob.
                ShortTapVideoRecordingKt.onVideoRecordingFailed((Job) this.contextOrJob, (SelfieCameraHelper) this.extra, this.coroutineScope, this.telegramManager, this.state$delegate, (Throwable) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
