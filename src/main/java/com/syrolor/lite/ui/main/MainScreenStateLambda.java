/*
 * Holds three states and the Telegram manager. When invoked with a composer and flags, it composes
 * the kiosk Telegram action for kind 0 or the main screen with Telegram for any other kind.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.State;

import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

public final class MainScreenStateLambda
        implements Function2<Object, Object, Object> {

    public final State stateA;
    public final TelegramManager telegram;
    public final State stateB;
    public final State stateC;

    public final int kind;

    public MainScreenStateLambda(
            State stateA,
            TelegramManager telegram,
            State stateB,
            State stateC,
            int strategy
    ) {
        // strategy is stored as kind, and only 0 is told apart: every other value picks the
        // main-screen branch.
        this.kind = strategy;
        this.stateA = stateA;
        this.telegram = telegram;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                // Both branches pass the same captured values in the same order; only the target
                // composable differs.
                return MainScreenKt.kioskTelegramAction(
                        stateA,
                        telegram,
                        stateB,
                        stateC,
                        (ComposeComposer) composer,
                        (Integer) flags
                );

            default:
                return MainScreenKt.kioskMainScreenWithTelegram(
                        stateA,
                        telegram,
                        stateB,
                        stateC,
                        (ComposeComposer) composer,
                        (Integer) flags
                );
        }
    }
}
