/*
 * Dispatches on kind to act on the shared items list with the single argument it is invoked with:
 * it places each item as a Placeable at the origin of a given placement scope, appends a string,
 * or hides the view of the first Workout tab holder when the argument is non-null.
 */
package app.ui.selection

import android.view.View
import app.main.tab.TabHolder
import app.main.tab.TabType
import androidx.compose.ui.layout.Placeable

class ListActionLambda(
    val kind: Int,
    val items: ArrayList<Any?>
) : (Any?) -> Unit {

    override fun invoke(categoryId: Any?) {
        when (kind) {
            0 -> {
                val scope = categoryId as Placeable.PlacementScope
                for (item in this.items) {
                    // Absolute placement at (0, 0); the else branch uses placeRelative instead,
                    // which mirrors the position in right-to-left layouts.
                    with(scope) { (item as Placeable).place(0, 0) }
                }
            }
            1 -> {
                this.items.add(categoryId as String)
            }
            2 -> {
                if ((categoryId as Boolean?) != null) {
                    var workoutTab: TabHolder? = this.items
                        .firstOrNull { (it as TabHolder).type === TabType.Workout } as TabHolder?
                    (if (workoutTab != null) workoutTab.view else null)?.visibility = View.GONE
                }
            }
            else -> {
                var combinedFilter: Placeable.PlacementScope?
                combinedFilter = categoryId as Placeable.PlacementScope
                for (item in this.items) {
                    with(combinedFilter) { (item as Placeable).placeRelative(0, 0) }
                }
            }
        }
    }
}
