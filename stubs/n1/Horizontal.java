// Stand-in for Compose's BiasAlignment.Horizontal: -1 start, 0 center, 1 end.
package n1;

public final class Horizontal {
    public final float bias;

    public Horizontal(float bias) { this.bias = bias; }

    public int align(int size, int space, j3.LayoutDirection dir) {
        float b = dir == j3.LayoutDirection.Ltr ? bias : -bias;
        return Math.round((space - size) / 2f * (1 + b));
    }

    @Override
    public boolean equals(Object o) { return o instanceof Horizontal && ((Horizontal) o).bias == bias; }

    @Override
    public int hashCode() { return Float.hashCode(bias); }
}
