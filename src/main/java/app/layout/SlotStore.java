/*
 * Holds the data for one slot in five int-keyed SparseArrays. The index and flags are fixed at
 * construction, while the parent and offsetApplier links can be reassigned later.
 */
package app.layout;

import android.util.SparseArray;

public final class SlotStore {
    public SlotParent parent;
    public final SparseArray children;
    public final SparseArray values;
    public final SparseArray listeners;
    public final SparseArray styles;
    public final SparseArray attributes;
    public final int index;
    public final int flags;

    public OffsetApplier offsetApplier;


    public SlotStore(int index, int flags) {
        this.index = index;
        this.flags = flags;
        this.children = new SparseArray();
        this.attributes = new SparseArray();
        this.listeners = new SparseArray();
        this.styles = new SparseArray();
        this.values = new SparseArray();
    }
}
