/*
 * Adapts the two capture callbacks of the long-press action to Function1. invoke casts its single
 * argument and calls the matching static method on
 * MainScreenKt$KioskMainScreen$onLongPressAction$1$1$1. It forwards the captured scope,
 * telegramManager, context and target unchanged and returns that method's result.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Capture callbacks of the long-press action: kind 0 = picture bytes taken, kind 1 = capture error.
public final class LongPressActionHandler implements Function1<Object, Object> {
    public final int kind;
    public final CoroutineScope scope;
    public final TelegramManager telegramManager;
    public final Context context;
    public final MutableState target;

    public LongPressActionHandler(CoroutineScope scope, TelegramManager telegramManager, Context context, MutableState target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.telegramManager = telegramManager;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                byte[] it = (byte[]) obj;
                return MainScreenKt.onPictureTaken(scope, telegramManager, context, target, it);
            }
            // Any kind other than 0 takes this branch, so the argument must be an Exception. A
            // byte[] here, or an Exception sent to kind 0, throws ClassCastException before any
            // handler runs.
            default: {
                Exception it = (Exception) obj;
                return MainScreenKt.onPictureError(scope, telegramManager, context, target, it);
            }
        }
    }
}
