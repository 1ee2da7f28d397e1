// Stand-in for Compose's SemanticsProperties keys that the files read.
package semantics;

/**
 * There are no merge policies here, so a merging node keeps one value, while Compose joins the
 * ContentDescription and Text lists of merged nodes.
 */
public final class SemanticsProps {
    public static final SemanticsKey collectionInfo = new SemanticsKey("CollectionInfo");
    public static final SemanticsKey collectionItemInfo = new SemanticsKey("CollectionItemInfo");
    public static final SemanticsKey selectableGroup = new SemanticsKey("SelectableGroup");
    public static final SemanticsKey selected = new SemanticsKey("Selected");
    public static final SemanticsKey contentDescription = new SemanticsKey("ContentDescription");
    public static final SemanticsKey role = new SemanticsKey("Role");
    public static final SemanticsKey text = new SemanticsKey("Text");
    public static final SemanticsKey toggleableState = new SemanticsKey("ToggleableState");
    public static final SemanticsKey progress = new SemanticsKey("Progress");
    public static final SemanticsKey enabled = new SemanticsKey("Enabled");
}
