/*
 * Checks OffsetApplier both as a wrapper that shifts node indices on another applier, and as
 * something that applies a weight and style to a typeface loaded through a main-looper handler.
 */
package app.layout

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import l.TypefaceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import z0.BaseApplier

@RunWith(RobolectricTestRunner::class)
class OffsetApplierTest {
    /**
     * Records each applier call as text so the exact sequence and its arguments can be compared.
     */
    private class Recorder : BaseApplier {
        val calls = mutableListOf<String>()
        override fun current() = "root"
        override fun down(node: Any?) { calls += "down" }
        override fun up() { calls += "up" }
        override fun insertTopDown(index: Int, instance: Any?) { calls += "top $index" }
        override fun insertBottomUp(index: Int, instance: Any?) { calls += "bottom $index" }
        override fun remove(index: Int, count: Int) { calls += "remove $index $count" }
        override fun move(from: Int, to: Int, count: Int) { calls += "move $from $to $count" }
        override fun clear() { calls += "clear" }
    }

    @Test
    fun indicesShiftOnlyAtDepthZero() {
        val target = Recorder()
        val applier = OffsetApplier(target, 3)
        // At depth 0 the offset of 3 is added, so index 2 becomes 5.
        applier.insertTopDown(2, "a")
        applier.down("a")
        // Below the root (after down) the same calls pass through unshifted.
        applier.insertBottomUp(2, "b"); applier.insertTopDown(2, "d"); applier.move(1, 4, 2); applier.remove(0, 1)
        applier.up()
        // Back at depth 0, every index is shifted again, and the move shifts both from and to (1
        // to 4, 4 to 7) but leaves the count 2 alone.
        applier.insertBottomUp(0, "c"); applier.move(1, 4, 2); applier.remove(0, 1)
        assertEquals(listOf("top 5", "down", "bottom 2", "top 2", "move 1 4 2", "remove 0 1", "up", "bottom 3", "move 4 7 2", "remove 3 1"), target.calls)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typefaceTakesWeightAndItalicUnlessWeightIsUnset() {
        val loader = TypefaceLoader(Handler(Looper.getMainLooper()))
        OffsetApplier(loader, 700, 2).applyTypeface(Typeface.DEFAULT)
        // The loader posts its work to the main looper, so the result is only visible after
        // idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(700, loader.typeface.weight)
        assertTrue(loader.typeface.isItalic)
        OffsetApplier(loader, -1, 2).applyTypeface(Typeface.MONOSPACE)
        shadowOf(Looper.getMainLooper()).idle()
        // A weight of -1 leaves the given typeface untouched, returning the same instance.
        assertSame(Typeface.MONOSPACE, loader.typeface)
    }
}
