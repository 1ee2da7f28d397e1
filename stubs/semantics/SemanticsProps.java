// Stand-in for Compose's SemanticsProperties keys that the files read.
package semantics;

public final class SemanticsProps {
    public static final SemanticsKey collectionInfo = new SemanticsKey("CollectionInfo");
    public static final SemanticsKey collectionItemInfo = new SemanticsKey("CollectionItemInfo");
    public static final SemanticsKey selectableGroup = new SemanticsKey("SelectableGroup");
    public static final SemanticsKey selected = new SemanticsKey("Selected");
    public static final SemanticsKey contentDescription = new SemanticsKey("ContentDescription");
}
