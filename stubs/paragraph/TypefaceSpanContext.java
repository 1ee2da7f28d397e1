// Stand-in for the capture of Compose's span-typeface lambda: the paragraph intrinsics it resolves through.
package paragraph;

public final class TypefaceSpanContext {
    public final ParagraphIntrinsicsState intrinsics;

    public TypefaceSpanContext(ParagraphIntrinsicsState intrinsics) {
        this.intrinsics = intrinsics;
    }
}
