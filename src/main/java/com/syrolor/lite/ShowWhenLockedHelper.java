/*
 * Static wrappers that make a MainActivity show over the lock screen and turn the screen on.
 */
package com.syrolor.lite;

public abstract class ShowWhenLockedHelper {
    public static void showWhenLocked(MainActivity activity) {
        activity.setShowWhenLocked(true);
    }
    public static void turnScreenOn(MainActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
