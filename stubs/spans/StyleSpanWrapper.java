// Stand-in for Compose's TypefaceSpan: draws and measures its range with the typeface (kind 1).
package spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class StyleSpanWrapper extends MetricAffectingSpan {
    public final Typeface typeface;

    public StyleSpanWrapper(int kind, Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
