// Stand-in for the shrunk API-34 helper that lets a PendingIntent send start an activity from the background.
package androidx.camera.camera2.internal.compat;

import android.app.ActivityOptions;

public abstract class i_2 {
    public static ActivityOptions d(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
