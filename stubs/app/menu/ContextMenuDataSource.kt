// Stands in for Compose foundation's text context-menu data provider (a foundation 1.8 internal; the served 1.7 has none) as
// app.db.query.DispatchFunction kind 1 calls it: provide() answers the menu's data.
package app.menu

fun interface ContextMenuDataSource {
    fun provide(): Any?
}
