// Stand-in for androidx.collection's MutableObjectSet over the ScatterSet layout of g0_2.
package s;

public final class MutableObjectSet<E> extends g0_2 {
    public boolean add(E element) { return insert(element); }
}
