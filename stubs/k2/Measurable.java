// Stand-in for Compose's Measurable: measuring a child within packed constraints gives its Placeable.
package k2;

public interface Measurable extends IntrinsicMeasurable {
    Placeable measure(long constraints);
}
