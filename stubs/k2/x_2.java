// Stand-in for Compose's LayoutCoordinates: the packed size of a laid-out node.
package k2;

public interface x_2 {
    long a();
}
