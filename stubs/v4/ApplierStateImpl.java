// Stand-in for the built settings: two counters and the object pool.
package v4;

public final class ApplierStateImpl implements ApplierState {
    public final int first;
    public final int second;
    public final a1.ObjectPool pool;

    public ApplierStateImpl(int first, int second, a1.ObjectPool pool) {
        this.first = first;
        this.second = second;
        this.pool = pool;
    }
}
