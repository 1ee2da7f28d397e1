// Stand-in for Compose's ContextMenuItem: one node with the modifier that carries the item's label,
// color and click; the leading icon, when given, is composed inside it with that color.
package contextmenu;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import modifiers.ModifierChain;

import runtime.ComposeComposer;

public final class MenuItems implements ModifierChain {
    public final ModifierChain base;
    public final String label;
    public final long color;
    public final Function0<Object> onClick;

    private MenuItems(ModifierChain base, String label, long color, Function0<Object> onClick) {
        this.base = base;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
    }

    public static void menuItem(String label, boolean enabled, MenuColors colors, ModifierChain modifier,
            Function3<Object, Object, Object, Object> leadingIcon, Function0<Object> onClick, ComposeComposer composer, int changed) {
        long color = enabled ? colors.textColor : colors.disabledTextColor;
        AppUtils.emitLayoutNode(new MenuItems(modifier, label, color, enabled ? onClick : null), (c, ch) -> {
            if (leadingIcon != null) leadingIcon.invoke(color, c, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }
}
