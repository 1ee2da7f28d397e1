// Stand-in for Compose's TypefaceDirtyTrackerLinkedList: a resolution not yet settled, linked to the
// previous one; until it settles its typeface is the default.
package fonttracking;

import android.graphics.Typeface;
import font.ResolvedTypeface;

public final class TypefaceTracker {
    public final Object typeface;
    public final TypefaceTracker next;

    public TypefaceTracker(ResolvedTypeface result, TypefaceTracker next) {
        this.typeface = result == null ? Typeface.DEFAULT : result.value;
        this.next = next;
    }
}
