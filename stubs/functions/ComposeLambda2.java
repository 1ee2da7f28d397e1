// Stand-in: renamed Function2 of the merged library code, joined to d8.p_2.
package functions;

public interface ComposeLambda2 extends d8.ComposeLambda2 {
}
