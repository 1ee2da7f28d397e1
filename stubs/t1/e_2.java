// Stand-in for Compose's boxed Offset under its shrunk name; joins geometry.PackedValue (a is its packed x and y).
package t1;

public final class e_2 extends geometry.PackedValue {
    public e_2(long a) { super(a); }

    public long getA() { return packed; }
}
