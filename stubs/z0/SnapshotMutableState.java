// Stand-in: renamed Compose SnapshotMutableState.
package z0;

public interface SnapshotMutableState<T> extends MutableState<T> {
}
