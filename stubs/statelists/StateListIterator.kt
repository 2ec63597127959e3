// Library name: the Compose runtime's SnapshotStateList iterator (StateListIterator, internal) as a MutableListIterator.
package statelists

typealias StateListIterator = MutableListIterator<Any?>
