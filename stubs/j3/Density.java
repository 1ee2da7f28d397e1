// Stand-in for Compose's Density: dp values to pixels (toPx) and to whole pixels (roundToPx).
package j3;

public interface Density {
    float getDensity();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default int roundToPx(float dp) {
        return Math.round(toPx(dp));
    }
}
