// Stand-in: renamed Compose ComposerImpl; the one composer instance is of this class.
package runtime

class ComposeComposerImpl(applier: z0.BaseApplier, context: kotlin.coroutines.CoroutineContext) : ComposerImpl(applier, context)
