// Stand-in for the parent a SlotStore can be linked to.
package app.layout;

public final class SlotParent {
}
