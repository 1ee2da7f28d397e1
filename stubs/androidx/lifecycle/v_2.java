// Stand-in for the shrunk lifecycle-owner name the screen passes around; joins LifecycleOwner.
package androidx.lifecycle;

public interface v_2 extends LifecycleOwner {
}
