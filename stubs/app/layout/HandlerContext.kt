// Stand-in for kotlinx's internal HandlerContext (not reachable from this module): z is the cancellation
// handler of a delayed resume, which takes the posted runnable off the handler.
package app.layout

import android.os.Handler

class HandlerContext(val handler: Handler) {
    companion object {
        @JvmStatic
        fun z(context: HandlerContext, block: Runnable, cause: Throwable?) = context.handler.removeCallbacks(block)
    }
}

// The delayed-resume runnable's served class is internal; an import alias cannot carry '$' names, a typealias can.
typealias `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1` = handlers.ResumeRunnable
