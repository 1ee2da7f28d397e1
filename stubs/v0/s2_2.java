// Stand-in for Material3's DynamicTonalPalette helpers: a system color resource as a packed
// Color (l), and the tonal palette built from the system accent and neutral colors (k).
package v0;

import android.content.Context;

public final class s2_2 {
    public static long l(Context context, int id) {
        return u1.m0_2.d(context.getResources().getColor(id, context.getTheme()));
    }

    public static y3_2 k(Context context) {
        return new y3_2(context);
    }
}
