// Stand-in for Compose's Outline.Generic: an outline given by any path.
package u1;

public final class OutlinePath extends Outline {
    public OutlinePath(Path path) {
        super(path);
    }
}
