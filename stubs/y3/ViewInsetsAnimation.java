// Stand-in for ViewCompat.setWindowInsetsAnimationCallback.
package y3;

public final class ViewInsetsAnimation {
    public static void setWindowInsetsAnimationCallback(android.view.View view, android.view.WindowInsetsAnimation.Callback callback) {
        // This stub needs the platform method from API 30, while ViewCompat takes a compat
        // callback and also works below API 30.
        view.setWindowInsetsAnimationCallback(callback);
    }
}
