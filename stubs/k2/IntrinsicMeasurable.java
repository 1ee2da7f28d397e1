// Stand-in for Compose's IntrinsicMeasurable: a child's intrinsic sizes and its parent data.
package k2;

public interface IntrinsicMeasurable {
    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
