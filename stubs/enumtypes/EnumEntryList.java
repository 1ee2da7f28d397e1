// Stand-in for kotlin's EnumEntriesList: an enum's entries as a read-only list in declaration order.
package enumtypes;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class EnumEntryList<E> extends AbstractList<E> implements RandomAccess {
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
