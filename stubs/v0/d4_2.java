// Stand-in for Material3's Typography: the 15 styles from displayLarge to labelSmall; a set bit n
// in mask takes style n from the Material3 type scale (size/line height sp, weight, letter spacing).
package v0;

import app.util.b_2;
import font.FontWeightSpec;
import x2.x0_2;

public final class d4_2 {
    private static final String SCALE = "57/64/400/-0.25 45/52/400/0 36/44/400/0 32/40/400/0 28/36/400/0 24/32/400/0"
            + " 22/28/400/0 16/24/500/0.15 14/20/500/0.1 16/24/400/0.5 14/20/400/0.25 12/16/400/0.4"
            + " 14/20/500/0.1 12/16/500/0.5 11/16/500/0.5";
    public final x0_2[] styles = new x0_2[15];

    public d4_2(x0_2 bodyLarge, int mask) {
        String[] scale = SCALE.split(" ");
        for (int n = 0; n < 15; n++) {
            String[] s = scale[n].split("/");
            styles[n] = n == 9 && (mask & 0x200) == 0 ? bodyLarge : new x0_2(0L, b_2.M(Integer.parseInt(s[0])),
                    new FontWeightSpec(Integer.parseInt(s[2])), b_2.L(Double.parseDouble(s[3])), 0,
                    b_2.M(Integer.parseInt(s[1])), 16645977);
        }
    }
}
