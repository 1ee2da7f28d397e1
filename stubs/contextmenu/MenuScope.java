// Stand-in for Compose's ContextMenuScope: the composable items a menu builder added, composed in order.
package contextmenu;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

import runtime.ComposeComposer;

public final class MenuScope {
    public final List<Function3<Object, Object, Object, Object>> items = new ArrayList<>();

    public void content(MenuColors colors, ComposeComposer composer, int changed) {
        for (Function3<Object, Object, Object, Object> item : items) item.invoke(colors, composer, 0);
    }
}
