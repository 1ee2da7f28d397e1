// Stand-in for Compose's Painter: what an Image draws, with its intrinsic size packed in a long.
package z1;

public interface b_2 {
    long getIntrinsicSize();
}
