// Stand-in for the node that measures an anchor: V gives the packed size of the anchor's coordinates.
package o0;

public final class e_2 {
    public long V(k2.x_2 coordinates) { return coordinates.a(); }
}
