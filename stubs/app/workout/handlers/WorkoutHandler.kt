// Stands in for Compose foundation's text context-menu data provider node (a foundation 1.8 internal; the served 1.7 has
// none) as app.db.query.DispatchFunction kind 4 reads it: a modifier node ([isAttached] is Modifier.Node's) holding the menu
// components added under it, which app.ui.util.UiHelpers.resolve gathers.
package app.workout.handlers

import androidx.compose.ui.Modifier

open class WorkoutHandler : Modifier.Node() {
    val components: MutableList<Any?> = ArrayList()
}
