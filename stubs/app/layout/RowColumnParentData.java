// Stand-in for Compose's RowColumnParentData: a child's weight in a row or column.
package app.layout;

public final class RowColumnParentData {
    public float weight;
}
