// Stand-in for Compose's OffsetMapping: n maps an offset in the original text to the shown text.
package c3;

public interface x_2 {
    int n(int offset);
}
