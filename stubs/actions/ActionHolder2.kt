// Stand-in for Compose foundation's ContextMenuState (internal): open or closed; app.compose.SwitchLambda kind 12 (a merged
// context-menu item click) closes it after the item's action.
package actions

class ActionHolder2 {
    var isOpen: Boolean = false

    fun close() {
        isOpen = false
    }
}
