// Stands in for Compose foundation's text context-menu data collection (a foundation 1.8 internal): resolve(node) gathers the
// components that the provider node holds into the menu's data (app.db.query.DispatchFunction kind 4).
package app.ui.util

import app.registry.ActionSpec
import app.workout.handlers.WorkoutHandler

object UiHelpers {
    @JvmStatic
    fun resolve(node: WorkoutHandler): ActionSpec = ActionSpec(node.components.toList())
}
