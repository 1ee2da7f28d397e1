// Stand-in for Compose's WindowInsetsHolder: the view's latest insets, shared by its users, counted in accessCount.
package app.layout;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import java.util.List;

public final class InsetsHolder {
    public int accessCount;
    public WindowInsets insets;
    public final Listener insetsListener = new Listener();

    /**
     * Insets always pass through to children here, but Compose's holder by default consumes them
     * and stops dispatch.
     */
    public final class Listener extends WindowInsetsAnimation.Callback
            implements View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
        Listener() {
            super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        }

        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            insets = windowInsets;
            return windowInsets;
        }

        @Override
        public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> running) {
            insets = windowInsets;
            return windowInsets;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            view.requestApplyInsets();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
