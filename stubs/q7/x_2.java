// Stand-in for the shrunk kotlin.collections.EmptyList: e is the empty list.
package q7;

public final class x_2 {
    public static final java.util.List<Object> e = kotlin.collections.CollectionsKt.emptyList();
}
