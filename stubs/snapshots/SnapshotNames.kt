// Library names: the runtime's snapshot list: StateList = SnapshotStateList (StateList() an empty one).
package snapshots

typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
