// Stand-in for the library value whose getter app.actions.ActionDispatcher2 kind 0 binds (data() answers it).
package app.ui.helpers

fun interface ContextMenuDataSource {
    fun data(): Any?
}
