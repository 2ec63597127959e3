// Stand-in for a text-input session's start action (app.dispatch.DispatchFunction kind 14): its owner and kind.
package tasks

class IndexedAction(@JvmField val owner: Any?, @JvmField val kind: Int)
