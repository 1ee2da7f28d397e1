/*
 * Wraps one of two composable calls behind a single two-argument invoke, with kind fixed by the
 * constructor used. Kind 0 renders the kiosk main screen with the printer, Telegram, photo and
 * selfie helpers, and kind 1 renders one context-menu item. Both kinds share the same untyped
 * fields, so what a field holds depends on kind, and invoke casts each field back to match.
 */
package com.syrolor.lite.ui.main;

import androidx.lifecycle.LifecycleOwner;

import com.syrolor.lite.camera.SelfieCameraHelper;
import com.syrolor.lite.photos.FamilyPhotoManager;
import com.syrolor.lite.printer.CatPrinterBleManager;
import com.syrolor.lite.telegram.TelegramManager;

import contextmenu.MenuColors;
import contextmenu.MenuItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import modifiers.ModifierChain;

import runtime.ComposeComposer;
import runtime.SnapshotStates;

public final class MainScreenAction implements Function2<Object, Object, Object> {
    public final boolean enabled;
    /**
     * These four Object fields hold the printer, Telegram, photo and selfie managers for kind 0,
     * and the label, colors, modifier and leading icon for kind 1.
     */
    public final Object bleManager;
    /**
     * Despite its name, this field holds the LifecycleOwner in kind 0 and the click action only in
     * kind 1.
     */
    public final Object onClick;
    public final Object telegram;
    public final Object photos;
    public final Object selfie;
    /**
     * Composer flags captured when the lambda was built; they are passed along with each call.
     */
    public final int flags2;
    public final int kind;

    public MainScreenAction(
            CatPrinterBleManager bleManager,
            TelegramManager telegram,
            FamilyPhotoManager photos,
            SelfieCameraHelper selfie,
            boolean enabled,
            LifecycleOwner lifecycleOwner,
            int flags2
    ) {
        this.kind = 0;
        this.bleManager = bleManager;
        this.telegram = telegram;
        this.photos = photos;
        this.selfie = selfie;
        this.enabled = enabled;
        this.onClick = lifecycleOwner;
        this.flags2 = flags2;
    }

    /**
     * Puts the menu-item values into the kind-0 slots in a fixed mapping: label into bleManager,
     * colors into telegram, modifier into photos and icon into selfie. The default branch of
     * invoke relies on exactly this mapping.
     */
    public MainScreenAction(
            String label, boolean enabled, MenuColors colors, ModifierChain modifier,
            Function3<Object, Object, Object, Object> leadingIcon, Function0<Object> onClick, int flags2
    ) {
        this.kind = 1;
        this.bleManager = label;
        this.enabled = enabled;
        this.telegram = colors;
        this.photos = modifier;
        this.selfie = leadingIcon;
        this.onClick = onClick;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0 -> {
                CatPrinterBleManager printer = (CatPrinterBleManager)this.bleManager;
                TelegramManager telegramManager = (TelegramManager)this.telegram;
                FamilyPhotoManager photoManager = (FamilyPhotoManager)this.photos;
                SelfieCameraHelper selfieHelper = (SelfieCameraHelper)this.selfie;
                LifecycleOwner lifecycleOwner = (LifecycleOwner)this.onClick;
                ComposeComposer composer = (ComposeComposer)arg1;
                int changed = (Integer)arg2;

                return MainScreenKt.kioskMainScreenWithPrinter(
                        printer,
                        telegramManager,
                        photoManager,
                        selfieHelper,
                        enabled,
                        lifecycleOwner,
                        flags2,
                        composer,
                        changed
                );
            }

            default -> {
                String label = (String)this.bleManager;
                MenuColors colors = (MenuColors)this.telegram;
                ModifierChain modifier = (ModifierChain)this.photos;
                Function3<Object, Object, Object, Object> leadingIcon = (Function3<Object, Object, Object, Object>)this.selfie;
                Function0<Object> clickAction = (Function0<Object>)this.onClick;
                ComposeComposer composer = (ComposeComposer)arg1;

                // The changed argument of invoke is not read in this branch. Instead, the stored
                // flags get their low bit set and pass through updateChangedFlags before they
                // reach menuItem.
                int updatedFlags = SnapshotStates.updateChangedFlags(this.flags2 | 1);

                MenuItems.menuItem(label, enabled, colors, modifier, leadingIcon, clickAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
