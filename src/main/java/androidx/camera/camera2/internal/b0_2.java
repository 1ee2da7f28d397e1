package androidx.camera.camera2.internal;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.VibrationEffect;
import android.util.Size;

import widget.AutoSizeTextView;

/**
 * Static wrappers around platform calls: uniform auto-size text setup on an AutoSizeTextView,
 * creating and configuring two notification channels, starting a foreground service, building an
 * OutputConfiguration and building a one-shot vibration. Each method forwards its arguments and
 * adds whatever fixed values the call needs. The methods share no state and can be called in any
 * order.
 */
public abstract class b0_2 {
    public static void A(AutoSizeTextView target, int[] textSizesInPx) {
        target.setAutoSizeTextTypeUniformWithPresetSizes(textSizesInPx, 0);
    }

    public static void y(AutoSizeTextView target, int minTextSize, int maxTextSize, int stepSize) {
        target.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepSize, 0);
    }

    public static NotificationChannel C() {
        // The service channel is created at importance 2, which is lower than the 4 used by the
        // boot channel below.
        return new NotificationChannel("papelin_service_channel", "Servicio Papel\u00edn", 2);
    }

    public static NotificationChannel b() {
        return new NotificationChannel("papelin_boot_channel", "Reinicio Papel\u00edn", 4);
    }

    public static void o(NotificationChannel channel) {
        // This only changes the local channel object; the description takes effect once the
        // channel is passed to NotificationManager.createNotificationChannel.
        channel.setDescription("Mantiene Papel\u00edn conectado 24/7 para recibir mensajes");
    }

    public static void D(NotificationChannel channel) {
        // Stops notifications posted to this channel from adding a launcher badge.
        channel.setShowBadge(false);
    }

    public static void z(AutoSizeTextView target, String fontVariationSettings) {
        target.setFontVariationSettings(fontVariationSettings);
    }

    public static void q(Context context, Intent intent) {
        // A service started this way must call startForeground soon after it starts; otherwise the
        // system stops it and reports an error.
        context.startForegroundService(intent);
    }

    public static OutputConfiguration i(Size surfaceSize, Class<?> klass) {
        return new OutputConfiguration(surfaceSize, klass);
    }

    public static void n() {
    }

    public static VibrationEffect j(long duration) {
        // The amplitude -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's default strength
        // is used for the whole duration.
        return VibrationEffect.createOneShot(duration, -1);
    }
}
