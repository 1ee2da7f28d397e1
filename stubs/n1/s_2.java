// Stand-in for Compose's Modifier; a is the empty modifier (Modifier.Companion).
package n1;

public interface s_2 extends modifier.UiModifier {
    s_2 a = modifiers.ModifierChain.Companion;
}
