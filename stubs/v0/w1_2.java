// Stand-in for Material3's MaterialTheme: content runs with the color scheme, shapes and
// typography provided under the keys below, which readers consume.
package v0;

import com.syrolor.lite.ui.main.MainScreenComposeWrapper;

import kotlin.jvm.functions.Function2;

import platform.UiLocal;

import runtime.ComposeComposer;
import runtime.RestartScope;

import z0.s1_2;

public final class w1_2 {
    public static final UiLocal colorSchemeKey = new UiLocal("LocalColorScheme");
    public static final UiLocal shapesKey = new UiLocal("LocalShapes");
    public static final UiLocal typographyKey = new UiLocal("LocalTypography");

    public static void b(m0_2 colorScheme, e3_2 shapes, d4_2 typography, Function2<Object, Object, Object> content, ComposeComposer composer, int changed) {
        composer.startRestartGroup(-2127166334);
        // Only these three values are provided, where Material3 also provides indication, ripple
        // and text selection colors and makes bodyLarge the default text style.
        s1_2[] values = {new s1_2(colorSchemeKey, colorScheme), new s1_2(shapesKey, shapes != null ? shapes : new e3_2()),
                new s1_2(typographyKey, typography)};
        z0.p_2.b(values, content, composer, changed >> 6 & 0x70);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MainScreenComposeWrapper(colorScheme, shapes, typography, content, changed, 4);
        }
    }
}
