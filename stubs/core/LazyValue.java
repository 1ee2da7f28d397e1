// Stand-in for the renamed kotlin.Lazy type.
package core;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
