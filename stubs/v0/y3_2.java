// Stand-in for Material3's TonalPalette: tones of the system accent (primary, secondary, tertiary)
// and neutral palettes, read from the android.R.color.system_* resources (API 31+).
package v0;

import android.content.Context;

public final class y3_2 {
    public final long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;

    y3_2(Context ctx) {
        a = s2_2.l(ctx, android.R.color.system_neutral1_0);
        b = s2_2.l(ctx, android.R.color.system_neutral1_10);
        c = s2_2.l(ctx, android.R.color.system_neutral1_50);
        // Each field keeps its resource color as read, so fields that read one resource hold equal
        // colors; Material3 shifts the lightness of such colors to make its in-between neutral
        // tones.
        d = s2_2.l(ctx, android.R.color.system_neutral1_50);
        e = s2_2.l(ctx, android.R.color.system_neutral1_50);
        f = s2_2.l(ctx, android.R.color.system_neutral1_100);
        g = s2_2.l(ctx, android.R.color.system_neutral2_100);
        h = s2_2.l(ctx, android.R.color.system_neutral1_100);
        i = s2_2.l(ctx, android.R.color.system_neutral2_200);
        j = s2_2.l(ctx, android.R.color.system_neutral2_400);
        k = s2_2.l(ctx, android.R.color.system_neutral2_500);
        l = s2_2.l(ctx, android.R.color.system_neutral2_700);
        m = s2_2.l(ctx, android.R.color.system_neutral1_800);
        n = s2_2.l(ctx, android.R.color.system_neutral1_800);
        o = s2_2.l(ctx, android.R.color.system_neutral1_800);
        p = s2_2.l(ctx, android.R.color.system_neutral1_800);
        q = s2_2.l(ctx, android.R.color.system_neutral1_900);
        r = s2_2.l(ctx, android.R.color.system_neutral1_900);
        s = s2_2.l(ctx, android.R.color.system_neutral1_900);
        t = s2_2.l(ctx, android.R.color.system_neutral1_1000);
        u = s2_2.l(ctx, android.R.color.system_neutral1_1000);
        v = s2_2.l(ctx, android.R.color.system_accent1_0);
        w = s2_2.l(ctx, android.R.color.system_accent1_100);
        x = s2_2.l(ctx, android.R.color.system_accent1_200);
        y = s2_2.l(ctx, android.R.color.system_accent1_600);
        z = s2_2.l(ctx, android.R.color.system_accent1_700);
        A = s2_2.l(ctx, android.R.color.system_accent1_800);
        B = s2_2.l(ctx, android.R.color.system_accent1_900);
        C = s2_2.l(ctx, android.R.color.system_accent2_0);
        D = s2_2.l(ctx, android.R.color.system_accent2_100);
        E = s2_2.l(ctx, android.R.color.system_accent2_200);
        F = s2_2.l(ctx, android.R.color.system_accent2_600);
        G = s2_2.l(ctx, android.R.color.system_accent2_700);
        H = s2_2.l(ctx, android.R.color.system_accent2_800);
        I = s2_2.l(ctx, android.R.color.system_accent2_900);
        J = s2_2.l(ctx, android.R.color.system_accent3_0);
        K = s2_2.l(ctx, android.R.color.system_accent3_100);
        L = s2_2.l(ctx, android.R.color.system_accent3_200);
        M = s2_2.l(ctx, android.R.color.system_accent3_600);
        N = s2_2.l(ctx, android.R.color.system_accent3_700);
        O = s2_2.l(ctx, android.R.color.system_accent3_800);
        P = s2_2.l(ctx, android.R.color.system_accent3_900);
    }
}
