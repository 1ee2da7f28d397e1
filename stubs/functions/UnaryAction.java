// Stand-in: renamed Function1 of the merged library code, joined to d8.l_2.
package functions;

public interface UnaryAction extends d8.l_2 {
}
