/*
 * Acts as a one-argument callback that either forwards its argument with a stored state holder to
 * a MainScreenKt function or works on the holder directly. The selector chosen at construction
 * decides how the argument is cast.
 */
package com.syrolor.lite.ui.main;

import androidx.compose.runtime.MutableState;

import k2.x_2;

import kotlin.jvm.functions.Function1;

import t1.e_2;

public final class MainScreenStateSetter implements Function1<Object, Object> {
    public final int kind;
    public final MutableState $field$delegate;

    public MainScreenStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.$field$delegate = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return MainScreenKt.setBooleanStateValue(this.$field$delegate, booleanValue);
            case 1:
                // Cases 1 to 4 need a String argument; other types throw ClassCastException.
                return MainScreenKt.settingsDialogNamedField(this.$field$delegate, (String) obj);
            case 2:
                return MainScreenKt.settingsDialogField(this.$field$delegate, (String) obj);
            case 3:
                return MainScreenKt.settingsDialogTextChange(this.$field$delegate, (String) obj);
            case 4:
                return MainScreenKt.kioskStringAction(this.$field$delegate, (String) obj);
            // The holder must contain a Function1, which is read fresh on each call and invoked with
            // the argument as an e_2.
            case 5:
                ((Function1<Object, Object>) this.$field$delegate.getValue()).invoke((e_2) obj);
                return kotlin.Unit.INSTANCE;
            // Cases 6, 7 and 8 all store the argument as an x_2 in the holder and return kotlin.Unit.INSTANCE.
            case 6:
                this.$field$delegate.setValue((x_2) obj);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.$field$delegate.setValue((x_2) obj);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.$field$delegate.setValue((x_2) obj);
                return kotlin.Unit.INSTANCE;
            default:
                // Invokes the function held in the state with the Float argument, then converts
                // its Number result: a Double 0.5 becomes the Float 0.5f.
                return Float.valueOf(((Number) ((Function1<Object, Object>) this.$field$delegate.getValue()).invoke((Float) obj)).floatValue());
        }
    }
}
