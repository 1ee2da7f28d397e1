// Stand-in for Compose's Arrangement.Vertical: children spaced by spacing dp, the group aligned by bias (-1 top, 1 bottom).
package app.layout;

public final class Vertical {
    public final float spacing;
    public final float bias;

    public Vertical(float spacing, float bias) {
        this.spacing = spacing;
        this.bias = bias;
    }

    public void arrange(int totalSize, j3.Density density, int[] sizes, int[] out) {
        int gap = density.roundToPx(spacing);
        int used = Math.max(sizes.length - 1, 0) * gap;
        for (int s : sizes) used += s;
        int pos = Math.round((totalSize - used) * (bias + 1) / 2f);
        for (int i = 0; i < sizes.length; i++) {
            out[i] = pos;
            pos += sizes[i] + gap;
        }
    }
}
