// Stand-in for SavedStateRegistry's provider map (a SafeIterableMap); the int is the shrinker's kind argument.
package androidx.lifecycle;

public final class w0_2 extends androidx.arch.core.internal.SafeIterableMap<String, Object> {
    public w0_2(int kind) {
    }
}
