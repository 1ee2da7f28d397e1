// Stand-in for Compose's ContentScale: how an image is scaled into its bounds.
package k2;

public enum j_2 { Fit, Crop, FillBounds }
