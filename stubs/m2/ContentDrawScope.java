// Stand-in for Compose's ContentDrawScope.
package m2;

public interface ContentDrawScope extends w1.DrawScope {
    void drawContent();
}
