// Stand-in for kotlin's synchronized lazy: computes the initializer once, on the first read.
package core;

public final class SyncLazy<T> implements LazyValue<T> {
    private kotlin.jvm.functions.Function0<? extends T> initializer;
    private Object value = this;

    public SyncLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized T getValue() {
        if (value == this) {
            value = initializer.invoke();
            initializer = null;
        }
        return (T) value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return value != this;
    }
}
