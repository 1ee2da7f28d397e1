/*
 * Holds the eight fixed colors behind ThemeKt's fallback schemes: light and dark values for
 * primary, primaryContainer, secondary and tertiary. Each is converted once by m0_2.d at class
 * load and exposed through a plain getter, so callers never handle the raw long literals.
 */
package com.syrolor.lite.ui.theme;

import u1.m0_2;

public final class ColorKt {
    /**
     * Only these four roles per mode are defined here, and ThemeKt passes 0L for every other role.
     * A new role therefore needs a field, a getter and an argument in both static scheme calls.
     */
    private static final long primaryLight = m0_2.d(4278210670L);
    private static final long primaryContainerLight = m0_2.d(4280513947L);
    private static final long secondaryLight = m0_2.d(4282933873L);
    private static final long tertiaryLight = m0_2.d(4284562035L);
    private static final long primaryDark = m0_2.d(4287090681L);
    private static final long primaryContainerDark = m0_2.d(4278213757L);
    private static final long secondaryDark = m0_2.d(4289776348L);
    private static final long tertiaryDark = m0_2.d(4293309944L);

    public static final long getPrimaryContainerDark() {
        return primaryContainerDark;
    }

    public static final long getPrimaryContainerLight() {
        return primaryContainerLight;
    }

    public static final long getPrimaryDark() {
        return primaryDark;
    }

    public static final long getPrimaryLight() {
        return primaryLight;
    }

    public static final long getSecondaryDark() {
        return secondaryDark;
    }

    public static final long getSecondaryLight() {
        return secondaryLight;
    }

    public static final long getTertiaryDark() {
        return tertiaryDark;
    }

    public static final long getTertiaryLight() {
        return tertiaryLight;
    }
}
