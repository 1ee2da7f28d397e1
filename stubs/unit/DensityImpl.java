// Stand-in for Compose's DensityImpl.
package unit;

/**
 * Two instances with equal values are not equal here, unlike Compose's DensityImpl, a data class.
 */
public final class DensityImpl implements Density {
    private final float density, fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }
}
