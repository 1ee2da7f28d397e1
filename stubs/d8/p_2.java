// Stand-in for the shrunk kotlin Function2 type; composable lambdas take (composer, changed).
package d8;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
