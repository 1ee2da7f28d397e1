// Stand-in: renamed Compose MutableState with a type argument.
package z0;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
