// Stand-in for Compose's Modifier.Companion: the empty modifier.
package modifiers;

public final class ModifierCompanion implements ModifierChain {
}
