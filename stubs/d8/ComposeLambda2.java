// Stand-in: renamed Function2 of the merged library code, joined to d8.p_2.
package d8;

public interface ComposeLambda2 extends p_2 {
}
