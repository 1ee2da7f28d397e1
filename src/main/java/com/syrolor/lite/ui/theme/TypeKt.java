/*
 * Builds one d4_2 typography whose only custom style is a body text style: weight r.i, sizes from
 * b_2.M(16) and b_2.M(24), and spacing from b_2.L(0.5). SyrolorLiteTheme passes it to w1_2.b.
 */
package com.syrolor.lite.ui.theme;

import app.util.b_2;

import b3.r;

import v0.d4_2;

import x2.x0_2;

public final class TypeKt {
    private static final d4_2 Typography;

    static {
        r normalWeight = r.i;
        long fontSize = b_2.M(16);
        long lineHeight = b_2.M(24);
        long letterSpacing = b_2.L(0.5);
        x0_2 bodyStyle = new x0_2(0L, fontSize, normalWeight, letterSpacing, 0, lineHeight, 16645977);
        Typography = new d4_2(bodyStyle, 32255);
    }

    public static final d4_2 getTypography() {
        return Typography;
    }
}
