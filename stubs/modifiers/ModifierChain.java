// Stand-in for Compose's Modifier under its third name; joins modifier.UiModifier and n1.s_2.
package modifiers;

public interface ModifierChain extends n1.s_2 {
    ModifierCompanion Companion = new ModifierCompanion();
}
