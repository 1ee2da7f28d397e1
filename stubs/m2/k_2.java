// Stand-in for Compose's CompositionLocalConsumerModifierNode: h reads a local from the values in force at the node.
package m2;

public interface k_2 {
    composable.LocalMap getLocals();

    static Object h(Object node, Object local) {
        return ((k_2) node).getLocals().get(local);
    }
}
