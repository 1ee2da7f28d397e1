// Stand-in for the shrunk grab-bag helper: clamps (t, u), addSuppressed (m), Size to IntSize (O) and
// a lifecycle-observing effect (c).
package android.support.v4.media.session;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

import com.syrolor.lite.ui.main.MainScreenComposeWrapper;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import runtime.ComposeComposer;
import runtime.Effects;
import runtime.RestartScope;

public final class b_2 {
    public static float t(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int u(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static void m(Throwable target, Throwable suppressed) {
        if (target != suppressed) target.addSuppressed(suppressed);
    }

    // Packed float width and height, each rounded to the nearest int.
    public static long O(long size) {
        long w = Math.round(Float.intBitsToFloat((int) (size >> 32)));
        long h = Math.round(Float.intBitsToFloat((int) size));
        return (w << 32) | (h & 0xffffffffL);
    }

    // While in composition, every lifecycle event of owner goes to onEvent; keyed on both keys and the owner.
    public static void c(Boolean key1, Object key2, androidx.lifecycle.LifecycleOwner owner, Function1<Object, Object> onEvent, ComposeComposer composer, int changed) {
        composer.startRestartGroup(-1868327245);
        Effects.disposableEffect(Arrays.asList(key1, key2, owner), scope -> {
            LifecycleEventObserver observer = (source, event) -> onEvent.invoke(event);
            owner.getLifecycle().addObserver(observer);
            return (DisposableEffectResult) () -> owner.getLifecycle().removeObserver(observer);
        }, composer);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateBlock = new MainScreenComposeWrapper(key1, key2, owner, onEvent, changed, 2);
    }
}
