// Stand-in for Compose's BoxWithConstraintsScope: the box's constraints and its largest size in dp.
package app.layout;

import j3.Constraints;

public final class c1_2 {
    public final long constraints;
    public final j3.Density density;

    public c1_2(long constraints, j3.Density density) {
        this.constraints = constraints;
        this.density = density;
    }

    public float getMaxWidth() { return Constraints.getMaxWidth(constraints) / density.getDensity(); }

    public float getMaxHeight() { return Constraints.getMaxHeight(constraints) / density.getDensity(); }
}
