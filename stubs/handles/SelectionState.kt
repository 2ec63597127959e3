// Stands in for Compose foundation's internal SelectionManager (SelectionContainer's selection state), as
// SwitchFunction1 kind 22 / effects.IndexedDisposable reach it: the selection it holds and its focus, both dropped when
// the container leaves the composition.
package handles

class SelectionState {
    var selection: Any? = null
    var hasFocus: Boolean = false

    fun onRelease() {
        selection = null
        hasFocus = false
    }
}
