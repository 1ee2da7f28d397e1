// Stand-in for the pointer state a StateCallback follows.
package state;

public interface TrackedState {
    void onTap(Object press);
}
