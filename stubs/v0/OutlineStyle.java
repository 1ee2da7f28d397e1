// Stand-in for the Material3 style object passed when an outline's size animation is built; it carries no data.
package v0;

public final class OutlineStyle {
}
