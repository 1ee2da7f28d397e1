// Stand-in for Compose's ColorProducer behind Material3's outline drawing: the packed Color to draw now.
package v0;

public interface OutlineColor {
    long value();
}
