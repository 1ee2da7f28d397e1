// Stand-in for the view-tree lifecycle owner that views carry as a tag.
package owners;

public interface ViewTreeOwner extends androidx.lifecycle.LifecycleOwner {
}
