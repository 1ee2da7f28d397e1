// Stand-in for the shrunk Runnable that reports a failed font request to its callback on the main looper;
// like AppCompat's text helper, the callback ignores the failure and the text keeps its typeface.
package androidx.camera.core.processing;

import app.layout.OffsetApplier;

public final class g_2 implements Runnable {
    public final OffsetApplier callback;
    public final int reason;

    public g_2(OffsetApplier callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
    }
}
