// Stand-in for the shrunk kotlin.collections.CollectionsKt: t0 is plus(collection, iterable).
package q7;

public final class q {
    public static java.util.List<Object> t0(java.util.Collection<?> first, Iterable<?> second) {
        return kotlin.collections.CollectionsKt.plus((java.util.Collection<Object>) first, (Iterable<Object>) second);
    }
}
