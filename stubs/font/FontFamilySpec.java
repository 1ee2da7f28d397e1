// Stand-in for Compose's FontFamily: the platform typeface family it names.
package font;

import android.graphics.Typeface;

public final class FontFamilySpec {
    public final Typeface typeface;

    public FontFamilySpec(Typeface typeface) {
        this.typeface = typeface;
    }
}
