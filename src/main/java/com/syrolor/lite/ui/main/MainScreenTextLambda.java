/*
 * Captures the text, icon, selection and tint of one giant action button and draws the button when
 * invoked with a composer and changed flags.
 */
package com.syrolor.lite.ui.main;

import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

public final class MainScreenTextLambda implements Function2<Object, Object, Object> {
   public final String text;
   public final int iconRes;
   public final boolean selected;
   public final int tint;

   public MainScreenTextLambda(String text, int iconRes, int tint, boolean selected) {
      this.text = text;
      this.iconRes = iconRes;
      this.selected = selected;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposeComposer composer = (ComposeComposer)composerArg;
      int changed = (Integer)changedArg;
      // The constructor takes tint before selected, but giantActionButton receives selected before
      // tint.
      return MainScreenKt.giantActionButton(
         this.text, this.iconRes, this.selected, this.tint, composer, changed
      );
   }
}
