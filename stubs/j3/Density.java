// Stand-in for Compose's Density: dp values to whole pixels.
package j3;

public interface Density {
    float getDensity();

    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }
}
