// Stand-in for Compose's Applier: puts the composer's nodes into a tree.
package z0;

import kotlin.jvm.functions.Function2;

public interface BaseApplier {
    Object current();

    void down(Object node);

    void up();

    void insertTopDown(int index, Object instance);

    void insertBottomUp(int index, Object instance);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void clear();

    /** Applies block to the current node with the given value. */
    default void update(Object value, Function2<Object, Object, Object> block) {
        block.invoke(current(), value);
    }
}
