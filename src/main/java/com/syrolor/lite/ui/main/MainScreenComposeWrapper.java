/*
 * Serves as one two-argument callback for six unrelated calls, chosen by kind. Four
 * untyped slots and a changed int hold the arguments, and each branch casts the slots to the types
 * its target expects before appending the composer from invoke. Branch 0 returns its callee's
 * result, while the others call a method for its effect and return kotlin.Unit.INSTANCE.
 */
package com.syrolor.lite.ui.main;

import com.syrolor.lite.photos.FamilyPhotoManager;
import com.syrolor.lite.printer.CatPrinterBleManager;
import com.syrolor.lite.telegram.TelegramManager;

import h1.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n3.w_2;

import runtime.ComposeComposer;

import v0.d4_2;
import v0.e3_2;
import v0.m0_2;
import v0.w1_2;

public final class MainScreenComposeWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed into each target call; branch 0 passes it unchanged and the others first pass it
     * through z0.p_2.x.
     */
    public final int changed;

    /**
     * Fixes the selector to 3 and puts onClick in fourth, which is the slot that branch 3 casts to
     * Function0.
     */
    public MainScreenComposeWrapper(Function0<Object> onClick, n1.s_2 modifier, w_2 resource, i_2 contentHost, int changed) {
        this.kind = 3;
        this.fourth = onClick;
        this.first = modifier;
        this.second = resource;
        this.third = contentHost;
        this.changed = changed;
    }

    /**
     * Arguments are the four slots in order, then the changed value, then the selector last.
     */
    public MainScreenComposeWrapper(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Branch 0 also unboxes the second invoke argument as an Integer, so a non-Integer
                // there throws ClassCastException.
                return MainScreenKt.settingsDialogContent((CatPrinterBleManager) this.first, (TelegramManager) this.second, (FamilyPhotoManager) this.third, (Function0<Object>) this.fourth, this.changed, (ComposeComposer) obj, (Integer) obj2);
            // Branch 1 calls f on the object in first, passing the other three slots uncast.
            case 1:
                ((i_2) this.first).f(this.second, this.third, this.fourth, (ComposeComposer) obj, z0.p_2.x(this.changed) | 1);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Slot types must match these casts exactly: Boolean, any object,
                // androidx.lifecycle.LifecycleOwner and Function1.
                android.support.v4.media.session.b_2.c((Boolean) this.first, this.second, (androidx.lifecycle.LifecycleOwner) this.third, (Function1<Object, Object>) this.fourth, (ComposeComposer) obj, z0.p_2.x(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                v0.i_2.d((Function0<Object>) this.fourth, (n1.s_2) this.first, (w_2) this.second, (i_2) this.third, (ComposeComposer) obj, z0.p_2.x(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                // Slot four must hold a Function2 here, which is the same interface this class
                // implements.
                w1_2.b((m0_2) this.first, (e3_2) this.second, (d4_2) this.third, (Function2<Object, Object, Object>) this.fourth, (ComposeComposer) obj, z0.p_2.x(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // Any selector other than 0 to 4 lands here, so a wrong selector fails on these
                // casts rather than being ignored.
                x.n_2.c((z1.b_2) this.first, (String) this.second, (n1.s_2) this.third, (k2.j_2) this.fourth, (ComposeComposer) obj, z0.p_2.x(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
