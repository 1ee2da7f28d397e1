// Stand-in for a bounded object pool: its maximum size and whether access is synchronized.
package a1;

public final class ObjectPool {
    public final int maxSize;
    public final boolean synchronizedAccess;

    public ObjectPool(int maxSize, boolean synchronizedAccess) {
        this.maxSize = maxSize;
        this.synchronizedAccess = synchronizedAccess;
    }
}
