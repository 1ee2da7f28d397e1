/*
 * Wraps one Function0 callback so that ten different MainScreenKt actions can each receive it through
 * a no-argument invoke. The selector chosen at construction decides which action runs.
 */
package com.syrolor.lite.ui.main;

import kotlin.jvm.functions.Function0;

public final class MainScreenSupplier2 implements Function0<Object> {
    public final int kind;
    public final Function0<Object> callback;

    /**
     * The selector comes second in the argument list, after the callback.
     */
    public MainScreenSupplier2(Function0<Object> callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 8 map one-to-one to actions; 9 and any other value fall to the default.
        switch (this.kind) {
            case 0:
                return MainScreenKt.fullPhotoFrameKioskOverlayTap(this.callback);
            case 1:
                return MainScreenKt.fullPhotoFrameOverlayTap(this.callback);
            case 2:
                return MainScreenKt.fullPhotoFrameOverlayClose(this.callback);
            case 3:
                return MainScreenKt.fullPhotoFrameOverlayDismiss(this.callback);
            case 4:
                return MainScreenKt.tvFamilyDashboardBoxAction(this.callback);
            case 5:
                return MainScreenKt.onFullPhotoOverlayAction(this.callback);
            case 6:
                return MainScreenKt.fullPhotoFrameOverlayAction(this.callback);
            case 7:
                return MainScreenKt.screenNoticeSlideOverlayAction(this.callback);
            case 8:
                return MainScreenKt.fullPhotoFrameOverlayRetake(this.callback);
            // The same stored callback is passed on every call; this class never invokes it
            // directly.
            default:
                return MainScreenKt.fullPhotoFrameKioskOverlayClick(this.callback);
        }
    }
}
