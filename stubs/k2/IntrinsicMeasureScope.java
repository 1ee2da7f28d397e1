// Stand-in for Compose's IntrinsicMeasureScope.
package k2;

public interface IntrinsicMeasureScope extends j3.Density {
    j3.LayoutDirection getLayoutDirection();
}
