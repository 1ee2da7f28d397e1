// Stand-in for an accumulated drag delta (packed offset a); a(event) adds another delta to it.
package z;

public final class z0_2 {
    public final long a;

    public z0_2(long a) { this.a = a; }

    public z0_2 a(Object event) {
        long o = ((z0_2) event).a;
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (o >> 32));
        float y = Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) o);
        return new z0_2(geometry.PackedOffset.pack(x, y));
    }
}
