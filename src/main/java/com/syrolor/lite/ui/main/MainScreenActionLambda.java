/*
 * Acts as one two-argument callback for five calls, chosen by kind and fed from two
 * untyped slots plus a changed int. The first invoke argument is always cast to ComposeComposer and passed
 * to the chosen call as the composer.
 */
package com.syrolor.lite.ui.main;

import com.syrolor.lite.telegram.TelegramMessage;

import h1.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

import v.l1_2;

import z0.s1_2;

public final class MainScreenActionLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The changed value comes first and the selector second, which is the reverse of the other
     * wrappers in this package.
     */
    public MainScreenActionLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeComposer composer = (ComposeComposer) obj;
        switch (this.kind) {
            case 0:
                // Only this branch reads the second invoke argument; it is unboxed as an Integer,
                // and the callee's result is returned.
                return MainScreenKt.screenNoticeSlideOverlay((TelegramMessage) this.first, (Function0<Object>) this.second, this.changed, composer, (Integer) obj2);
            case 1:
                ((i_2) this.first).h(this.second, composer, z0.p_2.x(this.changed) | 1);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((l1_2) this.first).a(this.second, composer, z0.p_2.x(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                // Branch 3 expects an array of s1_2 in first, while the default branch below
                // expects a single s1_2.
                z0.p_2.b((s1_2[]) this.first, (Function2<Object, Object, Object>) this.second, composer, z0.p_2.x(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                z0.p_2.a((s1_2) this.first, (Function2<Object, Object, Object>) this.second, composer, z0.p_2.x(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
