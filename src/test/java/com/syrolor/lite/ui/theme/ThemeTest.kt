/*
 * Checks which primary colour SyrolorLiteTheme provides under day and night qualifiers. primaryIn
 * composes the theme on a fresh activity and reads the colour scheme the theme puts into the
 * composition.
 */
package com.syrolor.lite.ui.theme

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.ComposeComposer

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private fun primaryIn(qualifier: String, darkTheme: Boolean, defaults: Int): Long {
        RuntimeEnvironment.setQualifiers(qualifier)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var scheme: v0.m0_2? = null
        val content = { composer: Any?, _: Any? -> scheme = (composer as ComposeComposer).consume(v0.w1_2.colorSchemeKey) as v0.m0_2 }
        runtime.Composition.setContent(activity) { composer, _ ->
            ThemeKt.SyrolorLiteTheme(darkTheme, true, content, composer as ComposeComposer, 0, defaults)
        }
        return scheme!!.colors[0]
    }

    @Test
    fun defaultedThemeFollowsNightModeAndExplicitOneWins() {
        // With defaults 3, the darkTheme argument is ignored and night mode decides. With 2, the
        // explicit true gives the dark colour.
        assertEquals(ColorKt.getPrimaryDark(), primaryIn("+night", false, 3))
        assertEquals(ColorKt.getPrimaryLight(), primaryIn("+notnight", true, 3))
        assertEquals(ColorKt.getPrimaryDark(), primaryIn("+notnight", true, 2))
    }
}
