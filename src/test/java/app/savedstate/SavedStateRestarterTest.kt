/*
 * Checks SavedStateRestarter's attach contract against a real LifecycleRegistry: attach must run
 * once per owner, invoke its callback once and add one lifecycle observer whose state drives the
 * started flag. A second test checks that SavedStateObserver disposes its LifecycleDisposable only
 * when the owner reaches DESTROYED.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import disposable.LifecycleDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import owner.SavedStateOwner

@RunWith(RobolectricTestRunner::class)
class SavedStateRestarterTest {
    /**
     * Minimal SavedStateOwner backed by a LifecycleRegistry, so the tests can step lifecycle
     * states by assigning currentState.
     */
    private class Owner : SavedStateOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun attachesOnceAndTracksStarted() {
        val owner = Owner()
        var callbacks = 0
        val restarter = SavedStateRestarter(owner) { callbacks++ }
        restarter.attach()
        assertEquals("SavedStateRegistry was already attached.",
            assertThrows(IllegalStateException::class.java) { restarter.attach() }.message)
        assertEquals(1, callbacks)
        assertEquals(1, owner.registry.observerCount)
        owner.registry.currentState = Lifecycle.State.STARTED
        // Moving back down to CREATED must clear started, so the flag tracks the current state
        // rather than latching the first STARTED.
        owner.registry.currentState = Lifecycle.State.CREATED
        assertFalse(restarter.started)
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertTrue(restarter.started)
        // A fresh restarter on the same owner is also refused, so the attached check belongs to
        // the owner and not to one restarter instance; its callback must not run either.
        assertThrows(IllegalStateException::class.java) { SavedStateRestarter(owner) { callbacks++ }.attach() }
        assertEquals(1, callbacks)
    }

    @Test
    fun disposableObserverDisposesOnlyOnDestroy() {
        val owner = Owner()
        var disposed = 0
        owner.registry.addObserver(SavedStateObserver(1, LifecycleDisposable { disposed++ }))
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.registry.currentState = Lifecycle.State.CREATED
        assertEquals(0, disposed)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(1, disposed)
    }
}
