// Stand-in for Compose's Shape: gives the outline for a packed size, a layout direction and a density.
package u1;

public interface Shape {
    Outline createOutline(long size, j3.LayoutDirection layoutDirection, j3.Density density);

    default Outline a(long size, j3.LayoutDirection layoutDirection, j3.Density density) {
        return createOutline(size, layoutDirection, density);
    }
}
