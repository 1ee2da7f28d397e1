/*
 * Adapts the two capture callbacks of the long-press action to Function1. invoke casts its single
 * argument and calls the matching static method on
 * MainScreenKt$KioskMainScreen$onLongPressAction$1$1$1. It forwards the captured scope,
 * telegramManager, context and target unchanged and returns that method's result.
 */
package com.syrolor.lite.ui.main;

import kotlin.jvm.functions.Function1;

// Capture callbacks of the long-press action: kind 0 = picture bytes taken, kind 1 = capture error.
public final class LongPressActionHandler implements Function1<Object, Object> {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final com.syrolor.lite.telegram.TelegramManager telegramManager;
    public final android.content.Context context;
    public final androidx.compose.runtime.MutableState target;

    public LongPressActionHandler(kotlinx.coroutines.CoroutineScope scope, com.syrolor.lite.telegram.TelegramManager telegramManager, android.content.Context context, androidx.compose.runtime.MutableState target, int kind) {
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
                java.lang.Exception it = (java.lang.Exception) obj;
                return MainScreenKt.onPictureError(scope, telegramManager, context, target, it);
            }
        }
    }
}
