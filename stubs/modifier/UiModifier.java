// Stand-in for Compose's Modifier; Companion is the empty modifier.
package modifier;

public interface UiModifier {
    UiModifier Companion = modifiers.ModifierChain.Companion;
}
