// Stands in for Compose foundation's text context-menu data collection (a foundation 1.8 internal): resolve(node) gathers the
// components that the provider node holds into the menu's data (app.db.query.DispatchFunction kind 4).
package app.ui.util

import app.registry.ActionSpec
import app.workout.handlers.WorkoutHandler

object UiHelpers {
    @JvmStatic
    fun resolve(node: WorkoutHandler): ActionSpec = ActionSpec(node.components.toList())

    /**
     * The view app.review3.ReviewActionProvider's last kind supplies: no map library is served, so a plain empty
     * container stands where the map would draw.
     */
    @JvmStatic
    fun createMapView(context: android.content.Context): android.view.View = android.widget.FrameLayout(context)
}
