// Stand-in for the composable content of an animated switch, called with its target state.
package v;

public interface l1_2 {
    void a(Object target, z0.k_2 composer, int changed);
}
