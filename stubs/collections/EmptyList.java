// Stand-in for kotlin's EmptyList object; holds the stdlib's own empty list.
package collections;

import java.util.List;

public final class EmptyList {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
