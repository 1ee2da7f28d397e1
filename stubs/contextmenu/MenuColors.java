// Stand-in for Compose's ContextMenuColors: text colors of enabled and disabled items (ARGB).
package contextmenu;

public final class MenuColors {
    public final long textColor;
    public final long disabledTextColor;

    public MenuColors(long textColor, long disabledTextColor) {
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
    }
}
