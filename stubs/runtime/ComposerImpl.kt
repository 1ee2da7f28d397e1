// Stand-in: renamed Compose ComposerImpl, joined to z0.o_2 which does the work.
package runtime

open class ComposerImpl(applier: z0.BaseApplier, context: kotlin.coroutines.CoroutineContext) : z0.o_2(applier, context)
