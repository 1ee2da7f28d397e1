// Stand-in: renamed Compose state factory, joined to runtime.SnapshotStates.
package z0

object SnapshotStates {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> mutableStateOf(value: T): SnapshotMutableState<T> = runtime.MutableStateBox(value) as SnapshotMutableState<T>
}
