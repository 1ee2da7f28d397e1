// Stand-in for the shrunk kotlin Function1 type of the merged library code.
package d8;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
