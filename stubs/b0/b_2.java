// Stand-in for the shrunk error-report helper: d logs the message as an error.
package b0;

public final class b_2 {
    public static void d(String message) {
        android.util.Log.e("Compose", message);
    }
}
