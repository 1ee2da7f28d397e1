// Stand-in for Compose's AccessibilityAction: the action stored under an action key.
package semantics;

public final class ActionEntry {
    public final Object action;

    public ActionEntry(Object action) {
        this.action = action;
    }
}
