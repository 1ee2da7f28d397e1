// Stand-in for Compose's CacheDrawScope: size and direction of the drawing, and the draw block kept for it.
package r1;

import kotlin.jvm.functions.Function1;

public final class CacheDrawScope implements j3.Density {
    public final Params params;
    public final float density;
    public Function1<? super m2.ContentDrawScope, ?> block;

    public CacheDrawScope(long size, j3.LayoutDirection layoutDirection, float density) {
        this.params = new Params(size, layoutDirection);
        this.density = density;
    }

    public float getDensity() { return density; }

    /**
     * Returns the block itself; Compose's onDrawWithContent wraps it in a DrawResult and keeps
     * that instead.
     */
    public Function1<? super m2.ContentDrawScope, ?> onDrawWithContent(Function1<? super m2.ContentDrawScope, ?> block) {
        this.block = block;
        return block;
    }

    public static final class Params {
        public final long size;
        public final j3.LayoutDirection layoutDirection;

        Params(long size, j3.LayoutDirection layoutDirection) {
            this.size = size;
            this.layoutDirection = layoutDirection;
        }
    }
}
