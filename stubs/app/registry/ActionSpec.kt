// Stands in for Compose foundation's text context-menu data (a foundation 1.8 internal; the served 1.7 has none): the menu's
// components in order ([items]); EMPTY is the data of a provider node that is not attached (app.db.query.DispatchFunction kind 4).
package app.registry

class ActionSpec(@JvmField val items: List<Any?>) {
    companion object {
        @JvmField
        val EMPTY = ActionSpec(emptyList())
    }
}
