// Stand-in for kotlin's List.lastIndex; hands on to CollectionsKt.
package app.util;

import java.util.List;

public final class ListHelpers {
    public static int lastIndex(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
