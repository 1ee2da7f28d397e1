// Stand-in for Compose's AndroidParagraphIntrinsics: its font resolver and its chain of typeface trackers.
package paragraph;

import fonttracking.TypefaceTracker;

public final class ParagraphIntrinsicsState {
    public final Object fontResolver;
    public TypefaceTracker typefaceTracker;

    public ParagraphIntrinsicsState(Object fontResolver) {
        this.fontResolver = fontResolver;
    }
}
