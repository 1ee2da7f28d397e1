// Stand-in for a tooling search result: the path of the matching slot, empty when nothing matched.
package m1;

public final class a_2 {
    public final java.util.List<Object> a;

    public a_2(java.util.List<Object> path) {
        this.a = path;
    }
}
