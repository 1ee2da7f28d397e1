// Stand-in for Compose's PersistentCompositionLocalMap: the locals in force at a point.
package composable;

public final class LocalMap {
    public final java.util.Map<Object, Object> values;

    public LocalMap(java.util.Map<Object, Object> values) {
        this.values = java.util.Collections.unmodifiableMap(new java.util.HashMap<>(values));
    }

    public Object get(Object local) {
        return values.get(local);
    }
}
