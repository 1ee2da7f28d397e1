/*
 * Adapts one of three MainActivity composable lambdas to a two-argument invoke, unpacking the
 * composer and changed flags and choosing the lambda by kind.
 */
package com.syrolor.lite;

import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

public final class MainActivityInvoker implements Function2<Object, Object, Object> {
   public final int kind;
   public final MainActivity activity;

   public MainActivityInvoker(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposeComposer composer = (ComposeComposer)composerArg;
      int changed = (Integer)changedArg;
      // kind 0 runs lambda$6, kind 1 runs lambda$0, and every other value runs lambda$3.
      return switch(this.kind) {
         case 0 -> MainActivity.onCreate$lambda$6(this.activity, composer, changed);
         case 1 -> MainActivity.onCreate$lambda$0(this.activity, composer, changed);
         default -> MainActivity.onCreate$lambda$3(this.activity, composer, changed);
      };
   }
}
