/*
 * Builds the app's color scheme and hands it, with the shared TypeKt typography and the caller's
 * content, to w1_2.b. SyrolorLiteTheme first resolves its two flags: a defaulted darkTheme is
 * read from Configuration.uiMode and a defaulted dynamicColor becomes false. With dynamicColor on
 * API 31 or later, it reads system colors through s2_2: per resource from API 34, or from one
 * s2_2.k palette below that. Otherwise it picks the static DarkColorScheme or LightColorScheme
 * built from ColorKt. Finally it registers a restart lambda that re-invokes the method with the
 * resolved flags.
 */
package com.syrolor.lite.ui.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n2.y0_2;

import runtime.ComposeComposer;
import runtime.ComposerImpl;
import runtime.RestartScope;

import v0.m0_2;
import v0.n0_2;
import v0.s2_2;
import v0.w1_2;
import v0.y3_2;

public final class ThemeKt {
    /**
     * Fallback dark scheme. Only the primary, primaryContainer, secondary and tertiary arguments
     * get ColorKt values; every other color argument is 0L, so those roles depend on how n0_2.c
     * handles 0L together with the trailing -550 and 65535. It is built once at class load and
     * reused on every call.
     */
    private static final m0_2 DarkColorScheme = n0_2.c(ColorKt.getPrimaryDark(), 0L, ColorKt.getPrimaryContainerDark(),
            0L, 0L, ColorKt.getSecondaryDark(), 0L, 0L, 0L, ColorKt.getTertiaryDark(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            -550, 65535);
    /**
     * Light counterpart, built with n0_2.f, the same factory the dynamic light branches use; every
     * dark scheme goes through n0_2.c. The argument layout and the trailing -550 and 65535 match
     * DarkColorScheme.
     */
    private static final m0_2 LightColorScheme = n0_2.f(ColorKt.getPrimaryLight(), 0L,
            ColorKt.getPrimaryContainerLight(), 0L, 0L, ColorKt.getSecondaryLight(), 0L, 0L, 0L,
            ColorKt.getTertiaryLight(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -550, 65535);

    /**
     * darkTheme is honored only when bit 1 of defaults is clear, and dynamicColor only when bit 2
     * is clear. changed carries per-argument bits from the caller, and SyrolorLiteTheme$lambda$0
     * ORs 1 into it before re-entry. The method returns nothing; its effects are the call into
     * w1_2.b and the restart registration.
     */
    public static final void SyrolorLiteTheme(boolean darkTheme, boolean dynamicColor, Function2<Object, Object, Object> content, ComposeComposer composer, int changed, int defaults) {
        // dirty starts as the caller's changed bits and gains one value per argument below: 2 or 4
        // for darkTheme, 16 or 32 for dynamicColor, and 128 or 256 for content.
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1511772553);
        // Runs only when the caller supplied no bits for darkTheme (changed & 6 is 0). A defaulted
        // darkTheme always gets 2; otherwise changed(darkTheme) chooses 4 or 2. Example: changed 0,
        // defaults 0 and changed true give dirty = 4.
        if ((changed & 6) == 0) {
            int darkThemeBits;
            if ((defaults & 1) == 0 && composerImpl.changed(darkTheme)) {
                darkThemeBits = 4;
            } else {
                darkThemeBits = 2;
            }
            // Assigns rather than ORs, because dirty still equals changed at this point.
            dirty = darkThemeBits | changed;
        }
        // Keeps bit 2 of defaults so that the default step below can reuse it. When the bit is
        // set, both 16 and 32 are ORed in at once and changed is never called on the argument.
        int dynamicColorDefault = defaults & 2;
        if (dynamicColorDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(dynamicColor) ? 32 : 16;
        }
        // content has no default. Unless the caller already filled 0x180, changedInstance(content) picks 256 or
        // 128.
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // Starts true so that, in the defaulted case, only the night-mode check can lower it.
        // Every other path assigns it from darkTheme.
        boolean useDarkTheme = true;
        // 0x93 keeps bits 1, 2, 16 and 128, so shouldExecute's second argument is false only when
        // dirty holds exactly 2, 16 and 128 with bit 1 clear. Example: darkTheme passed with changed
        // false (2), dynamicColor with changed false (16) and content with changedInstance false
        // (128) sum to 146. When shouldExecute returns false, the else below runs and no scheme is
        // built.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.startDefaults();
            // Taken when bit 1 of changed is set and the defaults are valid. The incoming darkTheme is kept
            // as given, and a defaulted darkTheme's 0xe bits are cleared. dynamicColor is left
            // exactly as passed on this path.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                useDarkTheme = darkTheme;
            } else {
                if ((defaults & 1) != 0) {
                    // Without an explicit value, follow the system night mode.
                    if ((((Configuration) composerImpl.consume(y0_2.a)).uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                        // Example: uiMode 0x21 masks to 32, so useDarkTheme stays true; 0x11 masks
                        // to 16, so it becomes false. UI_MODE_NIGHT_UNDEFINED (0) also lands here
                        // and gives light.
                        useDarkTheme = false;
                    }
                    // Clears darkTheme's dirty bits once its value comes from the configuration
                    // rather than the argument.
                    dirty &= ~0xe;
                } else {
                    useDarkTheme = darkTheme;
                }
                // Only on this path does a defaulted dynamicColor become false. The restart lambda
                // later carries that false back in through resolvedDynamicColor.
                if (dynamicColorDefault != 0) {
                    dynamicColor = false;
                }
            }
            // Closes the defaults block opened above. From here on, useDarkTheme and dynamicColor are
            // fixed for the rest of this call.
            composerImpl.endDefaults();
            m0_2 colorScheme;
            // Dynamic colors need API 31; API 34 exposes the full set of system color roles.
            if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Each branch opens a replace group with its own fixed key and closes it with
                // end(false), so exactly one such pair runs whichever scheme is chosen.
                composerImpl.startReplaceGroup(189360990);
                // The Context comes from consume(y0_2.b), the same accessor that supplied the
                // Configuration through y0_2.a. Only the dynamic branches read it.
                Context context = (Context) composerImpl.consume(y0_2.b);
                if (useDarkTheme) {
                    // From API 34, every role, including the surface containers and the twelve
                    // fixed colors, comes from its own android.R.color resource passed to s2_2.l.
                    // API 31 to 33 fall through to the palette branch below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        long primary = s2_2.l(context, android.R.color.system_primary_dark);
                        long onPrimary = s2_2.l(context, android.R.color.system_on_primary_dark);
                        long primaryContainer = s2_2.l(context, android.R.color.system_primary_container_dark);
                        long onPrimaryContainer = s2_2.l(context, android.R.color.system_on_primary_container_dark);
                        // Inverse roles read the opposite mode's resources, even in this dark
                        // branch: inversePrimary uses system_primary_light, and inverseSurface and
                        // inverseOnSurface below use the light surface colors.
                        long inversePrimary = s2_2.l(context, android.R.color.system_primary_light);
                        long secondary = s2_2.l(context, android.R.color.system_secondary_dark);
                        long onSecondary = s2_2.l(context, android.R.color.system_on_secondary_dark);
                        long secondaryContainer = s2_2.l(context, android.R.color.system_secondary_container_dark);
                        long onSecondaryContainer = s2_2.l(context, android.R.color.system_on_secondary_container_dark);
                        long tertiary = s2_2.l(context, android.R.color.system_tertiary_dark);
                        long onTertiary = s2_2.l(context, android.R.color.system_on_tertiary_dark);
                        long tertiaryContainer = s2_2.l(context, android.R.color.system_tertiary_container_dark);
                        long onTertiaryContainer = s2_2.l(context, android.R.color.system_on_tertiary_container_dark);
                        long background = s2_2.l(context, android.R.color.system_background_dark);
                        long onBackground = s2_2.l(context, android.R.color.system_on_background_dark);
                        long surface = s2_2.l(context, android.R.color.system_surface_dark);
                        long onSurface = s2_2.l(context, android.R.color.system_on_surface_dark);
                        long surfaceVariant = s2_2.l(context, android.R.color.system_surface_variant_dark);
                        long onSurfaceVariant = s2_2.l(context, android.R.color.system_on_surface_variant_dark);
                        long inverseSurface = s2_2.l(context, android.R.color.system_surface_light);
                        long inverseOnSurface = s2_2.l(context, android.R.color.system_on_surface_light);
                        long outline = s2_2.l(context, android.R.color.system_outline_dark);
                        long outlineVariant = s2_2.l(context, android.R.color.system_outline_variant_dark);
                        long surfaceBright = s2_2.l(context, android.R.color.system_surface_bright_dark);
                        long surfaceDim = s2_2.l(context, android.R.color.system_surface_dim_dark);
                        long surfaceContainer = s2_2.l(context, android.R.color.system_surface_container_dark);
                        long surfaceContainerHigh = s2_2.l(context, android.R.color.system_surface_container_high_dark);
                        long surfaceContainerHighest = s2_2.l(context, android.R.color.system_surface_container_highest_dark);
                        long surfaceContainerLow = s2_2.l(context, android.R.color.system_surface_container_low_dark);
                        long surfaceContainerLowest = s2_2.l(context, android.R.color.system_surface_container_lowest_dark);
                        // Argument order, labelled by the locals passed: the thirteen
                        // primary-to-onTertiaryContainer roles, the background and surface pairs
                        // and the surfaceVariant pair. Next come system_primary_dark read again
                        // (the same resource as primary), the inverse pair, the outline pair and
                        // 0L. Then surfaceBright, the five surface containers, surfaceDim and the
                        // twelve fixed-color resources. The trailing 331350016 and 0 are shared
                        // with the light API 34 call.
                        colorScheme = n0_2.c(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                surfaceVariant, onSurfaceVariant,
                                s2_2.l(context, android.R.color.system_primary_dark), inverseSurface, inverseOnSurface,
                                outline, outlineVariant, 0L, surfaceBright, surfaceContainer, surfaceContainerHigh,
                                surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                                s2_2.l(context, android.R.color.system_primary_fixed),
                                s2_2.l(context, android.R.color.system_primary_fixed_dim),
                                s2_2.l(context, android.R.color.system_on_primary_fixed),
                                s2_2.l(context, android.R.color.system_on_primary_fixed_variant),
                                s2_2.l(context, android.R.color.system_secondary_fixed),
                                s2_2.l(context, android.R.color.system_secondary_fixed_dim),
                                s2_2.l(context, android.R.color.system_on_secondary_fixed),
                                s2_2.l(context, android.R.color.system_on_secondary_fixed_variant),
                                s2_2.l(context, android.R.color.system_tertiary_fixed),
                                s2_2.l(context, android.R.color.system_tertiary_fixed_dim),
                                s2_2.l(context, android.R.color.system_on_tertiary_fixed),
                                s2_2.l(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                    } else {
                        // On API 31 to 33, colors come from fields of one y3_2 palette instead of
                        // resources. The field-to-role mapping here differs from the light branch
                        // below; for example, primary is palette.x here but palette.y there.
                        y3_2 palette = s2_2.k(context);
                        long primary = palette.x;
                        long onPrimary = palette.A;
                        long primaryContainer = palette.z;
                        long onPrimaryContainer = palette.w;
                        long inversePrimary = palette.y;
                        long secondary = palette.E;
                        long onSecondary = palette.H;
                        long secondaryContainer = palette.G;
                        long onSecondaryContainer = palette.D;
                        long tertiary = palette.L;
                        long onTertiary = palette.O;
                        long tertiaryContainer = palette.N;
                        long onTertiaryContainer = palette.K;
                        long background = palette.s;
                        long onBackground = palette.g;
                        long surfaceVariant = palette.l;
                        // Fewer distinct values than slots. background and onBackground also fill
                        // the slots the API 34 call gives to surface and onSurface; onBackground
                        // also fills the inverseSurface slot, and background the surfaceDim slot.
                        // surfaceVariant also fills the outlineVariant slot. The twelve
                        // fixed-color slots reuse container and main colors (onPrimaryContainer,
                        // primary, palette.B, primaryContainer and so on). The trailing 62914560
                        // differs from the API 34 value.
                        colorScheme = n0_2.c(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, background,
                                onBackground, surfaceVariant, palette.i, primary, onBackground,
                                palette.o, palette.j, surfaceVariant, palette.u, palette.m, palette.q, palette.p,
                                palette.n, palette.r, palette.t, background, onPrimaryContainer, primary, palette.B,
                                primaryContainer, onSecondaryContainer, secondary, palette.I, secondaryContainer,
                                onTertiaryContainer, tertiary, palette.P, tertiaryContainer, 62914560, 0);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Mirrors the dark API 34 branch with _light resources, and the inverse roles
                    // switch to the dark resources. The twelve fixed-color resources are the same
                    // ids read in both modes.
                    long primary = s2_2.l(context, android.R.color.system_primary_light);
                    long onPrimary = s2_2.l(context, android.R.color.system_on_primary_light);
                    long primaryContainer = s2_2.l(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainer = s2_2.l(context, android.R.color.system_on_primary_container_light);
                    long inversePrimary = s2_2.l(context, android.R.color.system_primary_dark);
                    long secondary = s2_2.l(context, android.R.color.system_secondary_light);
                    long onSecondary = s2_2.l(context, android.R.color.system_on_secondary_light);
                    long secondaryContainer = s2_2.l(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainer = s2_2.l(context, android.R.color.system_on_secondary_container_light);
                    long tertiary = s2_2.l(context, android.R.color.system_tertiary_light);
                    long onTertiary = s2_2.l(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainer = s2_2.l(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainer = s2_2.l(context, android.R.color.system_on_tertiary_container_light);
                    long background = s2_2.l(context, android.R.color.system_background_light);
                    long onBackground = s2_2.l(context, android.R.color.system_on_background_light);
                    long surface = s2_2.l(context, android.R.color.system_surface_light);
                    long onSurface = s2_2.l(context, android.R.color.system_on_surface_light);
                    long surfaceVariant = s2_2.l(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariant = s2_2.l(context, android.R.color.system_on_surface_variant_light);
                    long inverseSurface = s2_2.l(context, android.R.color.system_surface_dark);
                    long inverseOnSurface = s2_2.l(context, android.R.color.system_on_surface_dark);
                    long outline = s2_2.l(context, android.R.color.system_outline_light);
                    long outlineVariant = s2_2.l(context, android.R.color.system_outline_variant_light);
                    long surfaceBright = s2_2.l(context, android.R.color.system_surface_bright_light);
                    long surfaceDim = s2_2.l(context, android.R.color.system_surface_dim_light);
                    long surfaceContainer = s2_2.l(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHigh = s2_2.l(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighest = s2_2.l(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLow = s2_2.l(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowest = s2_2.l(context, android.R.color.system_surface_container_lowest_light);
                    colorScheme = n0_2.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant,
                            s2_2.l(context, android.R.color.system_primary_light), inverseSurface, inverseOnSurface,
                            outline, outlineVariant, 0L, surfaceBright, surfaceContainer, surfaceContainerHigh,
                            surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                            s2_2.l(context, android.R.color.system_primary_fixed),
                            s2_2.l(context, android.R.color.system_primary_fixed_dim),
                            s2_2.l(context, android.R.color.system_on_primary_fixed),
                            s2_2.l(context, android.R.color.system_on_primary_fixed_variant),
                            s2_2.l(context, android.R.color.system_secondary_fixed),
                            s2_2.l(context, android.R.color.system_secondary_fixed_dim),
                            s2_2.l(context, android.R.color.system_on_secondary_fixed),
                            s2_2.l(context, android.R.color.system_on_secondary_fixed_variant),
                            s2_2.l(context, android.R.color.system_tertiary_fixed),
                            s2_2.l(context, android.R.color.system_tertiary_fixed_dim),
                            s2_2.l(context, android.R.color.system_on_tertiary_fixed),
                            s2_2.l(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                } else {
                    y3_2 palette = s2_2.k(context);
                    long primary = palette.y;
                    long onPrimary = palette.v;
                    long primaryContainer = palette.w;
                    long onPrimaryContainer = palette.B;
                    long inversePrimary = palette.x;
                    long secondary = palette.F;
                    long onSecondary = palette.C;
                    long secondaryContainer = palette.D;
                    long onSecondaryContainer = palette.I;
                    long tertiary = palette.M;
                    long onTertiary = palette.J;
                    long tertiaryContainer = palette.K;
                    long onTertiaryContainer = palette.P;
                    long background = palette.b;
                    long onBackground = palette.r;
                    long surfaceVariant = palette.g;
                    long onSurfaceVariant = palette.l;
                    long inverseSurface = palette.o;
                    long inverseOnSurface = palette.d;
                    long outline = palette.k;
                    long outlineVariant = palette.i;
                    // Like the dark 31 to 33 branch, this passes palette.u into the slot after
                    // outlineVariant, where both API 34 calls pass 0L.
                    long scrim = palette.u;
                    long surfaceDim = palette.h;
                    // background fills both the surface slot and the surfaceBright slot, and
                    // surfaceVariant also fills the surfaceContainerHighest slot. primary is
                    // reused in the slot where the API 34 call rereads the primary resource. The
                    // fixed-color slots take container and inverse values: primaryContainer,
                    // inversePrimary, onPrimaryContainer, palette.z and so on.
                    colorScheme = n0_2.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground,
                            surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, outline,
                            outlineVariant, scrim, background, palette.e, palette.f, surfaceVariant, palette.c,
                            palette.a, surfaceDim, primaryContainer, inversePrimary, onPrimaryContainer, palette.z,
                            secondaryContainer, palette.E, onSecondaryContainer, palette.G, tertiaryContainer,
                            palette.L, onTertiaryContainer, palette.N, 62914560, 0);
                }
                composerImpl.end(false);
            } else if (useDarkTheme) {
                composerImpl.startReplaceGroup(1114492600);
                composerImpl.end(false);
                colorScheme = DarkColorScheme;
            } else {
                composerImpl.startReplaceGroup(1114493625);
                composerImpl.end(false);
                colorScheme = LightColorScheme;
            }
            // The flags move content's dirty bits into the next group. Its 128 or 256, shifted
            // left by 3, become 1024 or 2048 and survive the 0x1c00 mask, while dynamicColor's
            // bits fall outside it; 0x180 is then ORed in. Example: dirty 2|16|256 = 0x112,
            // shifted gives 0x890, masked 0x800, and with 0x180 the result is 0x980.
            w1_2.b(colorScheme, null, TypeKt.getTypography(), content, composerImpl, dirty << 3 & 0x1c00 | 0x180);
        } else {
            // When shouldExecute returns false, the group is skipped and darkTheme is taken as
            // passed, without consulting the configuration. The restart lambda then carries the raw
            // argument values.
            composerImpl.skipToGroupEnd();
            useDarkTheme = darkTheme;
        }
        // endRestartGroup() may return null; only a non-null scope gets a restart function, stored in
        // its updateBlock field.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Copies into effectively final locals, because both useDarkTheme and dynamicColor are
            // reassigned above and a lambda can capture only effectively final variables. This
            // makes the lambda capture the values resolved in this call.
            boolean resolvedDarkTheme = useDarkTheme;
            boolean resolvedDynamicColor = dynamicColor;
            // On restart, the resolved flags replace the original arguments, while content,
            // changed and defaults are passed through unchanged.
            scope.updateBlock = (nextComposer, nextChanged) -> SyrolorLiteTheme$lambda$0(resolvedDarkTheme, resolvedDynamicColor,
                    content, changed, defaults, (ComposeComposer) nextComposer, (Integer) nextChanged);
        }
    }

    /**
     * Restart entry. It re-runs SyrolorLiteTheme with z0.p_2.x(changed | 1) as the changed bits,
     * and with the same defaults, content and resolved flags, then returns Unit.INSTANCE.
     */
    private static final Unit SyrolorLiteTheme$lambda$0(boolean darkTheme, boolean dynamicColor, Function2<Object, Object, Object> content, int changed, int defaults, ComposeComposer composer, int recomposeChanged) {
        SyrolorLiteTheme(darkTheme, dynamicColor, content, composer, z0.p_2.x(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
