// Stand-in for Compose's TextFieldValue: text a, packed selection range b, composition range c (or null).
package c3;

public final class g0_2 {
    public final String a;
    public final long b;
    public final x2.v0_2 c;

    public g0_2(String a, long b, x2.v0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
