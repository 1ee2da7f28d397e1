// Stand-in for Compose's Recomposer.State.
package z0

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
