// Stand-in for the shrunk kotlin Function3 type of the merged library code.
package d8;

public interface q extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
