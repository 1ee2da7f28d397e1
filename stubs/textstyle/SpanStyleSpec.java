// Stand-in for Compose's SpanStyle: the font attributes of a text range (null when unset).
package textstyle;

import font.FontFamilySpec;
import font.FontStyleSpec;
import font.FontSynthesisSpec;
import font.FontWeightSpec;

public final class SpanStyleSpec {
    public final FontFamilySpec fontFamily;
    public final FontWeightSpec fontWeight;
    public final FontStyleSpec fontStyle;
    public final FontSynthesisSpec fontSynthesis;

    public SpanStyleSpec(FontFamilySpec fontFamily, FontWeightSpec fontWeight, FontStyleSpec fontStyle, FontSynthesisSpec fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }
}
