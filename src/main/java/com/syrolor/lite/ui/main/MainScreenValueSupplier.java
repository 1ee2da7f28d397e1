/*
 * Lets one class stand in for many no-argument callbacks over a single state holder. The
 * constructor stores the holder and an int selector, and invoke uses the selector to choose which
 * MainScreenKt handler receives the holder, or to read the holder's value directly. One instance
 * is built per selector value, so callers choose the behaviour at construction.
 */
package com.syrolor.lite.ui.main;

import androidx.camera.core.l_2;
import androidx.compose.runtime.MutableState;

import k2.x_2;

import kotlin.jvm.functions.Function0;

public final class MainScreenValueSupplier implements Function0<Object> {
    /**
     * Chooses the branch in invoke; it is never changed after construction.
     */
    public final int kind;
    public final MutableState activePageState$delegate;

    public MainScreenValueSupplier(MutableState activePageState, int kind) {
        this.kind = kind;
        this.activePageState$delegate = activePageState;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 15 each pass the same holder to a different MainScreenKt handler and
        // return whatever it returns.
        switch (kind) {
            case 0:
                return MainScreenKt.onFullPhotoDismiss(activePageState$delegate);
            case 1:
                return MainScreenKt.onSettingsOpen(activePageState$delegate);
            case 2:
                return MainScreenKt.onSettingsClose(activePageState$delegate);
            case 3:
                return MainScreenKt.onIntroDismiss(activePageState$delegate);
            case 4:
                return MainScreenKt.onExitHintDismiss(activePageState$delegate);
            case 5:
                return MainScreenKt.onMemoryOverlayDismiss(activePageState$delegate);
            case 6:
                return MainScreenKt.onThanksOverlayDismiss(activePageState$delegate);
            case 7:
                return MainScreenKt.onTextDialogDismiss(activePageState$delegate);
            case 8:
                return MainScreenKt.onSelfieCaptureDismiss(activePageState$delegate);
            case 9:
                return MainScreenKt.onVideoRecordingDismiss(activePageState$delegate);
            case 10:
                return MainScreenKt.onKioskOverlayDismiss(activePageState$delegate);
            case 11:
                return MainScreenKt.onKioskIdleDismiss(activePageState$delegate);
            case 12:
                return MainScreenKt.onKioskFeedbackDismiss(activePageState$delegate);
            case 13:
                return MainScreenKt.onTvPairingReminderDismiss(activePageState$delegate);
            case 14:
                return MainScreenKt.onClockToggle(activePageState$delegate);
            case 15:
                return MainScreenKt.onNotificationSettingsDismiss(activePageState$delegate);
            case 16:
                // Requires the holder to contain a Boolean; any other value type throws
                // ClassCastException.
                return (Boolean) activePageState$delegate.getValue();
            // Selectors 17 and 18, and any other value not listed above, including negatives, all
            // take this branch.
            case 17:
            case 18:
            default: {
                x_2 value = (x_2) activePageState$delegate.getValue();
                // A null value logs "Required value was null." through b0.b_2.d, then calls
                // l_2.k(); if both return, null is returned.
                if (value == null) {
                    b0.b_2.d("Required value was null.");
                    l_2.k();
                    value = null;
                }
                return value;
            }
        }
    }
}
