// Stand-in for Material3's ColorScheme: the 48 color roles (packed Color longs) in ColorScheme's
// constructor order, primary first, the error roles at 22 to 25, scrim at 28, the fixed roles last.
package v0;

public final class m0_2 {
    public final long[] colors;

    m0_2(long[] colors) {
        this.colors = colors;
    }
}
