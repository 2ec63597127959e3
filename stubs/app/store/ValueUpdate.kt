// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 11: the values received (by type) and the store that takes them.
package app.store

class ValueUpdate(@JvmField val values: Any?, @JvmField val store: Any?)
