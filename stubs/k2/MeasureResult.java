// Stand-in for Compose's MeasureResult: the layout's size and its placement pass.
package k2;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    void placeChildren();
}
