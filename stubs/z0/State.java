// Stand-in: renamed Compose State with a type argument.
package z0;

public interface State<T> {
    T getValue();
}
