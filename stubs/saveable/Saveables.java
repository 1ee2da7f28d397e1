// Stand-in for Compose's rememberSaveable: no saved-state registry here, so the value is
// remembered in the composition and computed again only when an input changes.
package saveable;

import kotlin.jvm.functions.Function0;

import runtime.ComposerConstants;
import runtime.ComposerImpl;

public final class Saveables {
    public static Object remember(Object[] inputs, Function0<Object> init, ComposerImpl composer) {
        boolean changed = false;
        for (Object input : inputs) changed |= composer.changed(input);
        Object value = composer.rememberedValue();
        if (changed || value == ComposerConstants.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
