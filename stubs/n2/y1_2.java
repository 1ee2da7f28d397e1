// Stand-in for Compose's CompositionLocals holder: s is LocalTextToolbar.
package n2;

public final class y1_2 {
    public static final platform.UiLocal s = new platform.UiLocal("LocalTextToolbar");
}
