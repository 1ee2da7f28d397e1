// Stand-in for ViewCompat.setOnApplyWindowInsetsListener.
package y3;

public final class ViewInsets {
    public static void setOnApplyWindowInsetsListener(android.view.View view, android.view.View.OnApplyWindowInsetsListener listener) {
        // This stub sets the platform listener directly, while ViewCompat takes its own listener
        // type and wraps it.
        view.setOnApplyWindowInsetsListener(listener);
    }
}
