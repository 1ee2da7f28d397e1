// Stand-in for Compose's ContextMenuScope: the composable items a menu builder added, composed in order.
package contextmenu;

import java.util.ArrayList;
import java.util.List;

public final class MenuScope {
    public final List<functions.ComposeLambda3> items = new ArrayList<>();

    public void content(MenuColors colors, z0.k_2 composer, int changed) {
        for (functions.ComposeLambda3 item : items) item.invoke(colors, composer, 0);
    }
}
