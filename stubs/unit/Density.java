// Stand-in for Compose's Density (pixels per dp, joined to j3.Density) with its font scale.
package unit;

public interface Density extends j3.Density {
    float getFontScale();
}
