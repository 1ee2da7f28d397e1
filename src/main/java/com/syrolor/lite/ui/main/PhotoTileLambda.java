/*
 * Serves two composable tiles behind one two-argument invoke: kind 0 draws a family photo box with
 * its selection and printer connection state, and kind 1 draws a video player from two strings.
 * Each constructor sets its kind and reuses the untyped first and second slots. Both kinds share
 * the enabled flag, the click action, the modifier and both flag words.
 */
package com.syrolor.lite.ui.main;

import com.syrolor.lite.photos.FamilyPhoto;
import com.syrolor.lite.printer.BleConnectionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifiers.ModifierChain;

import runtime.ComposeComposer;

public final class PhotoTileLambda implements Function2<Object, Object, Object> {
   public final int kind;
   /**
    * Holds the FamilyPhoto for kind 0 and the first text for kind 1.
    */
   public final Object first;
   public final boolean enabled;
   /**
    * Holds the BleConnectionState for kind 0 and the second text for kind 1.
    */
   public final Object second;
   public final Function0<Object> onClick;
   public final ModifierChain modifier;
   /**
    * flags1 and flags2 are captured composer flags, forwarded unchanged to the target alongside
    * the per-call changed value.
    */
   public final int flags1;
   public final int flags2;

   public PhotoTileLambda(
      FamilyPhoto item,
      boolean isSelected,
      BleConnectionState holder,
      Function0<Object> onClick,
      ModifierChain modifier,
      int flags1,
      int flags2
   ) {
      this.kind = 0;
      this.first = item;
      // The isSelected argument is stored as enabled and reaches the photo box in that position.
      this.enabled = isSelected;
      this.second = holder;
      this.onClick = onClick;
      this.modifier = modifier;
      this.flags1 = flags1;
      this.flags2 = flags2;
   }

   public PhotoTileLambda(
      String firstText,
      String secondText,
      boolean enabled,
      Function0<Object> onClick,
      ModifierChain modifier,
      int flags1,
      int flags2
   ) {

      this.kind = 1;
      this.first = firstText;
      this.second = secondText;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.flags1 = flags1;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            FamilyPhoto photo = (FamilyPhoto)this.first;
            BleConnectionState state = (BleConnectionState)this.second;
            ComposeComposer composerRef = (ComposeComposer)composer;
            int changedFlags = (Integer)changed;
            return MainScreenKt.TvFamilyDashboardBox2(
                    photo,
                    this.enabled,
                    state,
                    this.onClick,
                    this.modifier,
                    this.flags1,
                    this.flags2,
                    composerRef,
                    changedFlags
            );
         }
         default:
            // Every kind other than 0 ends here and casts both slots to String.
            return MainScreenKt.videoPlayer(
                    (String) this.first,
                    (String) this.second,
                    this.enabled,
                    this.onClick,
                    this.modifier,
                    this.flags1,
                    this.flags2,
                    (ComposeComposer)composer,
                    (Integer)changed
            );
      }
   }
}
