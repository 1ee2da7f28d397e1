// Stand-in for the runnable that hands a loaded typeface to its loader if the loader is still alive.
package l;

import java.lang.ref.WeakReference;

public final class ApplyTypefaceTask implements Runnable {
    final WeakReference<?> loader;
    final android.graphics.Typeface typeface;

    public ApplyTypefaceTask(int kind, WeakReference<?> loader, android.graphics.Typeface typeface) {
        this.loader = loader;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        TypefaceLoader target = (TypefaceLoader) loader.get();
        if (target != null) target.typeface = typeface;
    }
}
