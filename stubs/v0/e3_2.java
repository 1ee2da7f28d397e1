// Stand-in for Material3's Shapes, provided by MaterialTheme; the stand-in UI draws no shapes.
package v0;

public final class e3_2 {
}
