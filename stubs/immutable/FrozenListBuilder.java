// Stand-in for Guava's ImmutableList.Builder: collects elements in order, then freezes them.
package immutable;

import java.util.ArrayList;
import java.util.Collection;

public final class FrozenListBuilder {
    private final ArrayList<Object> elements = new ArrayList<>();

    public FrozenListBuilder addAll(Collection<?> values) {
        elements.addAll(values);
        return this;
    }

    public ArrayFrozenList build() {
        return elements.isEmpty() ? ArrayFrozenList.EMPTY : new ArrayFrozenList(elements.toArray());
    }
}
