// Stand-in for the shrunk kotlin Function0 type of the merged library code.
package d8;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
