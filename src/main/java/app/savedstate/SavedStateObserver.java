/*
 * Reacts to lifecycle events for one of two captured targets, chosen by kind: kind 0 keeps a
 * SavedStateRestarter's started flag in step with ON_START and ON_STOP, and any other kind
 * disposes a LifecycleDisposable on ON_DESTROY. Both cases ignore every other event.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import disposable.LifecycleDisposable;

public final class SavedStateObserver implements LifecycleEventObserver {
   public final int kind;
   public final Object target;

	public SavedStateObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch(kind) {
      case 0:
         {
            // The cast assumes a kind-0 observer was built with a SavedStateRestarter; any other
            // target fails here with a ClassCastException.
            SavedStateRestarter restarter = (SavedStateRestarter)target;
            // Track whether the owner is currently started
            if (event == Lifecycle.Event.ON_START) {
               restarter.started = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
               restarter.started = false;
            }
            return;
         }
      default:
         {
            LifecycleDisposable resource = (LifecycleDisposable)this.target;
            if (event == Lifecycle.Event.ON_DESTROY) {
               resource.dispose();
            }
            return;
         }
      }
   }
}
