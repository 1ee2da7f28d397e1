// Stand-in for Compose's Saver: turns a value into what the registry keeps.
package k1;

public interface f_2 {
    Object save(Object value);
}
