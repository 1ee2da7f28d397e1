// Stand-in for Compose's Modifier.pointerInput: the modifier carries its key and handler after base.
package pointerinput;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import modifiers.ModifierChain;

/**
 * Equal only to itself, unlike Compose's pointer input element, which compares keys and handler.
 */
public final class PointerInputModifiers implements ModifierChain {
    public final ModifierChain base;
    public final Object key;
    public final PointerInputEventHandler handler;

    private PointerInputModifiers(ModifierChain base, Object key, PointerInputEventHandler handler) {
        this.base = base;
        this.key = key;
        this.handler = handler;
    }

    public static ModifierChain pointerInput(ModifierChain base, Object key, PointerInputEventHandler handler) {
        return new PointerInputModifiers(base, key, handler);
    }
}
