// Stand-in for Guava's ImmutableList: a read-only list, built with a builder.
package immutable;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class FrozenList extends AbstractList<Object> implements RandomAccess {
    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
