// Stand-in for the parent a SlotStore can be linked to.
package app.layout2;

public final class SlotParent {
}
