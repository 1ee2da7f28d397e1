// Stand-in for kotlin's List extension functions; hands on to CollectionsKt.
package collections;

import java.util.List;

public final class ListFunctions {
    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
