// Stand-in for Compose's SemanticsActions keys that the files read.
package semantics;

public final class SemanticsActions {
    public static final SemanticsKey translatedTextAction = new SemanticsKey("SetTextSubstitution");
}
