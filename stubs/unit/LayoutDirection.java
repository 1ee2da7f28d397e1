// Stand-in for Compose's LayoutDirection under its second name; the enum j3.LayoutDirection implements it.
package unit;

public interface LayoutDirection {
    int ordinal();
}
