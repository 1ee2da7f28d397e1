// Stand-in for Compose's Brush: what a shape is filled with; SolidColor is the one kind used.
package u1;

public abstract class Brush implements q1_2 {
}
