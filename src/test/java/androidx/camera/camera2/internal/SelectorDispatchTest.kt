/*
 * Runs the selector-driven tasks one by one under Robolectric. Each test builds a task from
 * captured objects and an integer selector, runs it (or applies it and waits on its future), then
 * asserts which control, session, callback or completer changed. Several tests build more than one
 * task on the same object, so later asserts see the combined effect of the earlier runs.
 */
package androidx.camera.camera2.internal

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureResult
import android.view.Surface
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.*
import futures.Completer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.TotalCaptureResultBuilder

/** One test per dispatcher file: each selector reaches its own step. */
@RunWith(RobolectricTestRunner::class)
class SelectorDispatchTest {
    /**
     * Only CONTROL_AF_MODE is set, so any listener comparing AF modes sees exactly the mode passed
     * here.
     */
    private fun afResult(mode: Int) = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_MODE, mode).build()
    /**
     * JUnit 4 makes a new test instance for each test method, so every test starts with its own
     * camera. The k_2 test relies on this when it expects activeSessions to start empty.
     */
    private val camera = Camera2CameraImpl(0)

    @Test
    fun a0_2TorchOnForZeroOffOtherwise() {
        val task = Camera2CapturePipeline.TorchTask(TorchControl())
        // The test expects selector 0 to switch the torch on and any other selector (1 here) to
        // switch it off. get() blocks until the returned future completes.
        a0_2(task, 0).apply(null).get()
        assertTrue(task.torch.on)
        a0_2(task, 1).apply(null).get()
        assertFalse(task.torch.on)
    }

    @Test
    fun f0_2FocusSteps() {
        val c = FocusMeteringControl()
        fun state() = listOf(c.sessionId, c.active, c.timedOut)
        // All four runs share the same control, so each assert reflects the steps so far. Selector
        // 0 starts session 5 as active, 2 marks it timed out, 3 clears the timeout and 1
        // deactivates it.
        f0_2(0, 5L, c).run(); assertEquals(listOf(5L, true, false), state())
        f0_2(2, 5L, c).run(); assertEquals(listOf(5L, true, true), state())
        f0_2(3, 5L, c).run(); assertEquals(listOf(5L, true, false), state())
        f0_2(1, 5L, c).run(); assertEquals(listOf(5L, false, false), state())
    }

    @Test
    fun f_2FailureCompletionOrExposure() {
        val events = ArrayList<Any>()
        val callback = object : CameraCaptureCallback() {
            override fun onCaptureFailed(id: Int, failure: CameraCaptureFailure) { events.add(id to failure) }
            override fun onCaptureCompleted(id: Int, result: CameraCaptureResult) { events.add(id to result) }
        }
        val failure = CameraCaptureFailure()
        val result = object : CameraCaptureResult {}
        f_2(callback, 7, failure, 0).run()
        f_2(callback, 8, result, 1).run()
        // The failure and the completion must arrive in run order and keep their own ids, 7 and 8.
        assertEquals(listOf(7 to failure, 8 to result), events)
        val exposure = ExposureControl()
        val done = Completer()
        f_2(exposure, done, -2).run()
        // Here -2 is expected both on the control's index and as the completer's result.
        assertEquals(listOf(-2, -2), listOf(exposure.index, done.future.get()))
    }

    @Test
    fun g0_2CancelOrReportState() {
        val c = FocusMeteringControl().apply { active = true }
        val state = Completer()
        // Selector 1 must report the still-true active flag through the completer, and selector 0
        // must cancel focusing.
        g0_2(c, state, 1).run()
        assertEquals(true, state.future.get())
        g0_2(c, Completer(), 0).run()
        assertFalse(c.active)
    }

    @Test
    fun g_2CancelCaptureOrCloseSessions() {
        val cancelled = ArrayList<Int>()
        g_2(4, 0, object : CameraCaptureCallback() { override fun onCaptureCancelled(id: Int) { cancelled.add(id) } }).run()
        assertEquals(listOf(4), cancelled)
        val session = SynchronizedCaptureSessionBaseImpl()
        val sessions = linkedSetOf<Any>(session)
        g_2(3, 1, sessions).run()
        // Selector 1 must both close the session and drop it from the set it was captured with.
        assertTrue(session.closed && sessions.isEmpty())
    }

    @Test
    fun h_2ResultsReachListenersUntilDone() {
        val control = Camera2CameraControlImpl()
        val waiting = i0_2(CaptureResult.CONTROL_AF_MODE_AUTO, 1L, FocusMeteringControl())
        h_2(4, control, Camera2CapturePipeline.ResultListener { waiting.onCaptureResult(it) }).run()
        val next = Completer()
        h_2(6, control, next).run()
        val result = afResult(CaptureResult.CONTROL_AF_MODE_OFF)
        // This result is delivered to every registered listener. The AF mode is OFF, so the
        // waiting listener (which wants AUTO) stays registered, while the completer receives the
        // result and leaves. That is why exactly one listener remains afterwards.
        h_2(0, control.sessionCallback, result).run()
        assertSame(result, next.future.get())
        assertEquals(1, control.sessionCallback.listeners.size)
    }

    @Test
    fun h_2OtherStepsReleaseRemoveAndReport() {
        val released = ArrayList<String>()
        val texture = object : SurfaceTexture(0) { override fun release() { released.add("texture") } }
        h_2(1, object : Surface(texture) { override fun release() { released.add("surface") } }, texture).run()
        // The order matters: the surface must be released before the texture it was built on.
        assertEquals(listOf("surface", "texture"), released)
        camera.activeSessions["preview"] = SessionConfig()
        h_2(2, camera, "preview").run()
        assertTrue(camera.activeSessions.isEmpty())
        val config = SessionConfig()
        val errors = ArrayList<SessionConfig>()
        h_2(3, SessionConfig.ErrorListener { errors.add(it) }, config).run()
        assertEquals(listOf(config), errors)
        val output = DeferrableSurface()
        val processing = ProcessingCaptureSession().apply { outputs.add(output) }
        h_2(5, processing, output).run()
        // The output must be closed and also removed from the processing session's list.
        assertTrue(output.closed && processing.outputs.isEmpty())
        val control = Camera2CameraControlImpl()
        val callback = object : CameraCaptureCallback() {}
        control.sessionCaptureCallbacks.add(callback)
        h_2(7, control, callback).run()
        assertTrue(control.sessionCaptureCallbacks.isEmpty())
    }

    @Test
    fun i0_2DoneOnlyOnTheWantedMode() {
        val c = FocusMeteringControl()
        val listener = i0_2(CaptureResult.CONTROL_AF_MODE_AUTO, 9L, c)
        // On a non-matching mode the listener must return false and leave sessionId at its initial
        // 0.
        assertFalse(listener.onCaptureResult(afResult(CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE)))
        assertEquals(0L, c.sessionId)
        // Only the wanted mode returns true and writes the captured id 9.
        assertTrue(listener.onCaptureResult(afResult(CaptureResult.CONTROL_AF_MODE_AUTO)))
        assertEquals(9L, c.sessionId)
    }

    @Test
    fun i_2EachCallbackReachesItsTarget() {
        val pipeline = Camera2CapturePipeline.Pipeline()
        i_2(pipeline).apply(true).get()
        assertTrue(pipeline.flashRequired)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // The wrapped characteristics must answer the LENS_FACING key set on the shadow.
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, i_2(CameraCharacteristicsCompat(characteristics)).get(CameraCharacteristics.LENS_FACING))
        val session = CaptureSession().apply { sequencesInFlight.addAll(listOf(1, 2)) }
        i_2(session).onCaptureSequenceCompletedOrAborted(null, 1, true)
        // Only sequence 1, the one reported as completed or aborted, leaves the in-flight set.
        assertEquals(setOf(2), session.sequencesInFlight)
        val zsl = ZslControlImpl()
        val images = ArrayDeque(listOf<ImageProxy?>(null, ImageProxy(null)))
        // The first call yields a null image and the second a real one, so the expected single
        // queued image shows null images are skipped.
        repeat(2) { i_2(zsl).onImageAvailable { images.removeFirst() } }
        assertEquals(1, zsl.images.size)
        val before = camera.session
        // The reset has to install a new session object, which assertNotSame checks.
        i_2(camera).onSurfaceReset()
        assertNotSame(before, camera.session)
        val impl = SynchronizedCaptureSessionImpl()
        val configured = SynchronizedCaptureSessionBaseImpl()
        i_2(impl).run(configured)
        assertSame(configured, impl.configured)
    }

    @Test
    fun j_2AttachOrDetachTheListSeenAtRunTime() {
        val useCases = arrayListOf<Any>("preview")
        val attach = j_2(camera, useCases, 0)
        // This item is added after the task was built, and it must still be attached. So the task
        // reads the list when it runs, not when it is constructed.
        useCases.add("capture")
        attach.run()
        assertEquals(setOf("preview", "capture"), camera.attachedUseCases)
        j_2(camera, arrayListOf<Any>("preview"), 1).run()
        // Detaching only "preview" leaves "capture" attached and the camera open.
        assertEquals(listOf(setOf<Any>("capture"), true), listOf(camera.attachedUseCases, camera.open))
        j_2(camera, arrayListOf<Any>("capture"), 1).run()
        // Detaching the last attached use case is expected to close the camera.
        assertFalse(camera.open)
    }

    @Test
    fun k0_2EachConstructorRunsItsControl() {
        val focus = FocusMeteringControl()
        val done = Completer()
        k0_2(focus, true, done).run()
        // Focus must become active and the completer must receive true.
        assertEquals(listOf(true, true), listOf(focus.active, done.future.get()))
        val torch = TorchControl()
        k0_2(torch, Completer(), true).run()
        assertTrue(torch.on)
    }

    @Test
    fun k_2ActivateUpdateOrReset() {
        // Only the id, session config and selector vary; the use case config, stream spec and
        // empty list are fixed for every run.
        fun run(id: String, config: SessionConfig, selector: Int) =
            k_2(camera, id, config, object : UseCaseConfig {}, StreamSpec(), emptyList<Any>(), selector).run()
        val first = SessionConfig()
        val second = SessionConfig()
        // Selector 1 on an id that was never activated must not create an entry.
        run("other", second, 1)
        assertTrue(camera.activeSessions.isEmpty())
        run("preview", first, 0)
        run("preview", second, 1)
        // Selector 0 activates "preview" with first, then selector 1 replaces its config with
        // second.
        assertSame(second, camera.activeSessions["preview"])
        val session = camera.session
        run("capture", first, 2)
        assertSame(first, camera.activeSessions["capture"])
        // Selector 2 activates "capture" and is also expected to replace camera.session with a new
        // object.
        assertNotSame(session, camera.session)
    }

    @Test
    fun m_2OpenOrClose() {
        val opened = Completer()
        m_2(camera, opened, 0).run()
        assertTrue(camera.open)
        m_2(camera, Completer(), 1).run()
        // Closing through selector 1 must not undo the opened completer, which was finished by the
        // selector 0 run.
        assertEquals(listOf(false, true), listOf(camera.open, opened.future.isDone))
    }

    @Test
    fun n_2SurfaceFlashOrListStep() {
        val session = CaptureSession()
        val surface = ImmediateSurface(Surface(SurfaceTexture(0)))
        n_2(0, session, surface).apply(null).get()
        assertEquals(listOf(surface), session.surfaces)
        val flash = Camera2CapturePipeline.ScreenFlashTask()
        val input = futures.FlashTaskInput(1)
        // Selector 1 must hand the input to the flash task and pass the incoming value "previous"
        // through unchanged.
        assertEquals("previous", n_2(1, flash, input).apply("previous").get())
        assertSame(input, flash.applied)
        val sync = SynchronizedCaptureSessionBaseImpl()
        val held = listOf(surface)
        // Selector 2 keeps the captured list on the session and returns the resolved list it was
        // applied to.
        assertEquals(listOf("resolved"), n_2(2, sync, held).apply(listOf("resolved")).get())
        assertSame(held, sync.heldSurfaces)
    }

    @Test
    fun o0_2EachConstructorOpensItsSessionWithTheIncomingList() {
        val processing = ProcessingCaptureSession()
        val config = SessionConfig()
        val outputs = listOf(DeferrableSurface())
        // The processing session must be opened with the captured config and the list supplied
        // when the function is applied.
        o0_2(processing, config, null, SynchronizedCaptureSession.Opener()).apply(outputs).get()
        assertSame(config, processing.config)
        assertEquals(outputs, processing.outputs)
        val sync = SynchronizedCaptureSessionImpl()
        val configuration = SessionConfigurationCompat()
        val held = listOf(DeferrableSurface())
        // The synchronized path returns the incoming list itself, and stores the captured
        // configuration and held surfaces.
        assertSame(outputs, o0_2(sync, null, configuration, held).apply(outputs).get())
        assertSame(configuration, sync.configuration)
        assertSame(held, sync.heldSurfaces)
    }
}
