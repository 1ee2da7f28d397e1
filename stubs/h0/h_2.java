// Stand-in for the legacy text field state a text node keeps.
package h0;

public final class h_2 {
}
