// Stand-in for Compose's text cursor defaults: a is the cursor thickness in dp.
package h0;

public final class m1_2 {
    public static final float a = 2f;
}
