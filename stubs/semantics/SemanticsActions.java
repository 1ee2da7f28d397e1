// Stand-in for Compose's SemanticsActions keys that the files read.
package semantics;

/**
 * These keys have no merge policy, while each of Compose's keys carries one.
 */
public final class SemanticsActions {
    public static final SemanticsKey translatedTextAction = new SemanticsKey("SetTextSubstitution");
    public static final SemanticsKey onClick = new SemanticsKey("OnClick");
    public static final SemanticsKey onLongClick = new SemanticsKey("OnLongClick");
    public static final SemanticsKey setText = new SemanticsKey("SetText");
    public static final SemanticsKey onFocusChanged = new SemanticsKey("OnFocusChanged");
    public static final SemanticsKey setProgress = new SemanticsKey("SetProgress");
}
