// Stand-in for the receiver that a hash-set walk hands each element to.
package z0;

public interface v_2 {
    void z(Object element);
}
