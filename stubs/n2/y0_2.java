// Stand-in for Compose's AndroidCompositionLocals: LocalConfiguration (a) and LocalContext (b),
// the same keys as platform.AndroidLocals.
package n2;

import platform.AndroidLocals;
import platform.UiLocal;

public final class y0_2 {
    public static final UiLocal a = AndroidLocals.localConfiguration;
    public static final UiLocal b = AndroidLocals.localContext;
}
