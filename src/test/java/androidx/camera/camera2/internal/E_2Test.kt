/*
 * Checks the helpers on e_2 by calling each one with small fixed inputs. Each test asserts on the
 * returned value, the mutated argument or the thrown exception, and no state is shared between
 * tests.
 */
package androidx.camera.camera2.internal

import android.util.Log
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig.ConfigSize
import androidx.camera.core.impl.SurfaceConfig.ConfigType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class E_2Test {
    @Test
    fun stringsKeepArgumentOrderAndBuildersKeepEarlierContent() {
        assertEquals("w=3, h=", e_2.p("w=", 3, ", h=").toString())
        // The expected text takes the arguments in the order first, third, second, fourth: "x", 1,
        // "..", 2.
        assertEquals("x1..2", e_2.l("x", "..", 1, 2))
        assertEquals("a1b2c", e_2.q("a", 1, "b", 2, "c").toString())
        // Both builder cases expect the seeded "pre" to stay in front of the appended values.
        assertEquals("pre3x", e_2.o(StringBuilder("pre"), 3, "x"))
        assertEquals("pre4;", e_2.n(StringBuilder("pre"), 4, ';'))
    }

    @Test
    fun hashStepsMultiplyTheSum() {
        assertEquals(31 * (1 + "five".hashCode()), e_2.a(1, 31, model.Item("five")))
        // Worked value: "ab".hashCode() is 97 * 31 + 98 = 3105, and (0 + 3105) * 31 = 96255. This
        // is the same add-then-multiply step expected on the line above.
        assertEquals(96255, e_2.b("ab", 0, 31))
        val map = HashMap<String, Int>()
        e_2.s(1, map, "k", 2, "k")
        assertEquals(mapOf("k" to 2), map)
    }

    @Test
    fun checksStopAtTheFirstNegativeValue() {
        e_2.x(0, 1, 2, 3, 4)
        // Both -2 and -4 are negative, yet the message must end with -2, so checking has to stop
        // at the first failure.
        assertTrue(assertThrows(IllegalArgumentException::class.java) { e_2.x(1, -2, 3, -4, 5) }.message!!.endsWith("-2"))
        assertTrue(assertThrows(IllegalArgumentException::class.java) { e_2.r(1, 2, 3, -4, -5) }.message!!.endsWith("-4"))
        e_2.v(null)
        assertThrows(IllegalArgumentException::class.java) { e_2.v("x") }
        assertThrows(NotImplementedError::class.java) { e_2.f("later") }
        assertThrows(UnsupportedOperationException::class.java) { e_2.e() }
    }

    @Test
    fun messagesAreLoggedUnderTheLastArgument() {
        e_2.y("a", "b", "TagD")
        e_2.w("c", "d", "TagW")
        // ShadowLog keeps entries per tag, so each call must land under its third argument. The
        // first two arguments are joined as the message, at debug level for y and warning level
        // for w.
        assertEquals(listOf(Log.DEBUG to "ab"), ShadowLog.getLogsForTag("TagD").map { it.type to it.msg })
        assertEquals(listOf(Log.WARN to "cd"), ShadowLog.getLogsForTag("TagW").map { it.type to it.msg })
    }

    @Test
    fun combinationsCollectConfigsInOrderAndCloseIntoTheList() {
        val list = ArrayList<Any?>()
        val first = SurfaceCombination()
        e_2.t(ConfigType.PRIV, ConfigSize.PREVIEW, first, ConfigType.JPEG, ConfigSize.MAXIMUM)
        assertEquals(listOf(ConfigType.PRIV to ConfigSize.PREVIEW, ConfigType.JPEG to ConfigSize.MAXIMUM), first.configs.map { it.type to it.size })
        val second = e_2.d(list, first)
        val third = e_2.c(ConfigType.YUV, ConfigSize.VGA, second, list, first)
        assertEquals(listOf(ConfigType.YUV), second.configs.map { it.type })
        // One copy of first comes from d and one from c, so each of those calls is expected to add
        // its last argument to the list once.
        assertEquals(listOf(first, first), list)
        // The combination returned by c must be a new, empty one, not the one it just filled.
        assertTrue(third !== second && third.configs.isEmpty())
        var closed = false
        e_2.u(AutoCloseable { closed = true })
        assertTrue(closed)
    }
}
