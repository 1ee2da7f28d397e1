// Stand-in for the shrunk Kotlin helpers: the index-range error, and the no-op checks the callers step past.
package androidx.camera.core;

public abstract class l_2 {
    public static void f() {
    }

    public static void k() {
    }

    // g("toIndex (", 5, 3, ") is greater than size (") throws "toIndex (5) is greater than size (3).".
    public static void g(String head, int index, int size, String middle) {
        throw new IndexOutOfBoundsException(head + index + middle + size + ").");
    }
}
