/*
 * Runs one of two settings actions that both take a Context, a coroutine scope and a
 * TelegramManager. The constructor chosen sets the selector.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;

import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class MainScreenLaunchSupplier implements Function0<Object> {
    public final int kind;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final TelegramManager telegramManager;

    /**
     * The parameter order alone picks the branch: scope, manager, context gives 0 here, while
     * context, scope, manager gives 1 below.
     */
    public MainScreenLaunchSupplier(CoroutineScope coroutineScope, TelegramManager telegramManager, Context context) {
        this.kind = 0;
        this.coroutineScope = coroutineScope;
        this.telegramManager = telegramManager;
        this.context = context;
    }

    public MainScreenLaunchSupplier(Context context, CoroutineScope coroutineScope, TelegramManager telegramManager) {
        this.kind = 1;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.telegramManager = telegramManager;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same three references in the same order; only the called function
        // differs.
        switch (this.kind) {
            case 0:
                return MainScreenKt.settingsDialogWithScope(this.context, this.coroutineScope, this.telegramManager);
            default:
                return MainScreenKt.pairingStatusAction(this.context, this.coroutineScope, this.telegramManager);
        }
    }
}
