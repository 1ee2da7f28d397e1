// Stand-in: renamed Function3 of the merged library code, joined to d8.q.
package functions;

public interface ComposeLambda3 extends d8.q {
}
