/*
 * Combines two two-argument callbacks that each take a manager, a second object and a state
 * holder. The selector chosen at construction decides how the untyped manager and scopeOrContext
 * fields are cast and which MainScreenKt function receives them.
 */
package com.syrolor.lite.ui.main;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.syrolor.lite.photos.FamilyPhotoManager;
import com.syrolor.lite.telegram.TelegramManager;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import runtime.ComposeComposer;

public final class MainScreenDispatchLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 selects the Telegram path; every other value selects the photo path.
     */
    public final int kind;
    public final Object manager;
    public final Object scopeOrContext;
    public final MutableState state$delegate;

    public MainScreenDispatchLambda(Object manager, Object scopeOrContext, MutableState state, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.scopeOrContext = scopeOrContext;
        this.state$delegate = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                // Casts happen here, not in the constructor, so a manager or scope of the wrong
                // type fails with ClassCastException only when invoked.
                return MainScreenKt.settingsDialogScopedSection((TelegramManager) manager, (CoroutineScope) scopeOrContext, state$delegate, (ComposeComposer) composerArg, (Integer) changedArg);
            default:
                // Here manager must be a FamilyPhotoManager and scopeOrContext a Context.
                return MainScreenKt.settingsPhotoDialog((FamilyPhotoManager) manager, (Context) scopeOrContext, state$delegate, (ComposeComposer) composerArg, (Integer) changedArg);
        }
    }
}
