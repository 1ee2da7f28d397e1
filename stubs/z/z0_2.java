// Stand-in for an accumulated drag delta (packed offset a); a(event) adds another delta to it.
package z;

public final class z0_2 {
    public final long a;

    public z0_2(long a) { this.a = a; }

    public z0_2 a(Object event) {
        return new z0_2(geometry.PackedOffset.plus(a, ((z0_2) event).a));
    }
}
