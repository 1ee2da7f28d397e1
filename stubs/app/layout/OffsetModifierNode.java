// Stand-in for Compose's offset modifier node: x and y in dp, rtlAware mirrors x in right-to-left layouts.
package app.layout;

public final class OffsetModifierNode {
    public float x;
    public float y;
    public boolean rtlAware;
}
