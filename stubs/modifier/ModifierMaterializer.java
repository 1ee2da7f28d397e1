// Stand-in for Compose's materializeModifier: only composed modifiers need the composer, and the
// stand-in has none, so the modifier is already materialized.
package modifier;

import runtime.ComposerImpl;

public final class ModifierMaterializer {
    public static UiModifier materialize(UiModifier modifier, ComposerImpl composer) {
        return modifier;
    }
}
