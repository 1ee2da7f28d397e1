// Stand-in for Compose's TextRange(start, end) constructor: start in the high 32 bits, end low.
package textlayout;

public final class RangeBuilder {
    public static long of(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }
}
