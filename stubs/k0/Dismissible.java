// Stand-in for a dismissible surface (sheet or dialog) that can be closed.
package k0;

public interface Dismissible {
    void close();
}
