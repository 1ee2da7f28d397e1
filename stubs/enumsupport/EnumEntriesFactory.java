// Stand-in for kotlin's enumEntries(values()) that backs an enum's entries property.
package enumsupport;

import enumtypes.EnumEntryList;

public final class EnumEntriesFactory {
    public static <E> EnumEntryList<E> entriesOf(E[] values) {
        return new EnumEntryList<>(values);
    }
}
