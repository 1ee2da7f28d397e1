// Stand-in for Compose's FontFamily.Resolver: a platform typeface of the family, weight and style.
package font;

import android.graphics.Typeface;

public final class FontResolver {
    public ResolvedTypeface resolve(FontFamilySpec family, FontWeightSpec weight, int style, int synthesis) {
        Typeface base = family == null ? Typeface.DEFAULT : family.typeface;
        return new ResolvedTypeface(Typeface.create(base, weight.weight, style == 1));
    }
}
