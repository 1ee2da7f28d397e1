// Stand-in for Compose's no-argument callback type.
package z0;

public interface v1_2 extends d8.a_2 {
}
