// Stand-in: renamed Function0 of the merged library code, joined to d8.a_2.
package functions;

public interface ComposeLambda0 extends d8.a_2 {
}
