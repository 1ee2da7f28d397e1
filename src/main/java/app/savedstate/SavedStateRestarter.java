/*
 * Connects a SavedStateOwner to its lifecycle exactly once. attach must run while the owner's
 * lifecycle registry still reports INITIALIZED in its c field. It then runs the callback, hands
 * the owner's lifecycle a kind-0 SavedStateObserver that keeps started current, and sets attached,
 * so a second attach is reported instead of repeated.
 */
package app.savedstate;

import owner.SavedStateCallback;
import owner.SavedStateOwner;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.w0_2;

import java.util.LinkedHashMap;

import errors.ErrorReporter;

public final class SavedStateRestarter {
   public boolean attached;
   public final w0_2 registry;
   public boolean started;
   public final Object owner;
   public Bundle savedBundle;
   public final SavedStateCallback callback;
   public boolean pending;
   public final LinkedHashMap components;
   private static final RestarterCompanion Companion = new RestarterCompanion();

   public SavedStateRestarter(SavedStateOwner owner, SavedStateCallback callback) {
      this.owner = owner;
      this.callback = callback;
      this.registry = new w0_2(13);
      this.components = new LinkedHashMap();
      // started begins true, so the restarter counts as started until the observer sees ON_STOP.
      this.started = true;
   }

   public final void attach() {
      LifecycleOwner lifecycleOwner = (LifecycleOwner)this.owner;
      if (((LifecycleRegistry)lifecycleOwner.getLifecycle()).getCurrentState() != Lifecycle.State.INITIALIZED) {
         ErrorReporter.reportIllegalState("Restarter must be created only during owner's initialization stage");
      } else if (!this.attached) {
         // The callback runs before the observer is passed to the lifecycle, and attached is set
         // only after both steps, so if either step throws, attached stays false.
         this.callback.invoke();
         SavedStateObserver observer = new SavedStateObserver(0, this);
         lifecycleOwner.getLifecycle().addObserver(observer);
         this.attached = true;
      } else {
         ErrorReporter.reportIllegalState("SavedStateRegistry was already attached.");
      }
   }
}
