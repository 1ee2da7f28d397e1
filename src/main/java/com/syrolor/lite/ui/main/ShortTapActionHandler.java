/*
 * Adapts the short-tap capture callbacks to Function1. It forwards scope, telegramManager and target,
 * with the cast argument, to static methods of
 * MainScreenKt$KioskMainScreen$onShortTapAction$1$1$2. Unlike the long-press handler, it carries
 * no Context.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.MutableState;

import com.syrolor.lite.telegram.TelegramManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Capture callbacks of the short-tap action: kind 0 = photo bytes captured, kind 1 = capture failed.
public final class ShortTapActionHandler implements Function1<Object, Object> {
    public final int kind;
    public final CoroutineScope scope;
    public final TelegramManager telegramManager;
    public final MutableState target;

    public ShortTapActionHandler(CoroutineScope scope, TelegramManager telegramManager, MutableState target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.telegramManager = telegramManager;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                byte[] bytes = (byte[]) obj;
                ShortTapVideoRecordingKt.onPhotoCaptured(scope, telegramManager, target, bytes);
                return Unit.INSTANCE;
            }
            // Every kind except 0 lands here and expects an Exception. The cast throws
            // ClassCastException for any other argument type, including a byte[] meant for kind 0.
            default: {
                Exception error = (Exception) obj;
                ShortTapVideoRecordingKt.onPhotoCaptureFailed(scope, telegramManager, target, error);
                return Unit.INSTANCE;
            }
        }
    }
}
