// Stand-in for Compose's UI composition locals (unit.Density, unit.LayoutDirection values).
package platform;

public final class UiLocals {
    public static final UiLocal localDensity = new UiLocal("LocalDensity");
    public static final UiLocal localLayoutDirection = new UiLocal("LocalLayoutDirection");
}
