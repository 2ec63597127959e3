/*
 * Click handler for a template workout entry that acts only when showToast is set. It compares
 * minCount with the index of stats. When minCount is smaller, it shows a toast built from an
 * inflated layout and a resource string. Otherwise the Workout held in state goes to onReady, or,
 * while state is still null, a TemplateLoadTask for the view model is launched in scope.
 */
package app.activitytemplate

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import appcontext.AppContext
import coroutines.Launchers
import kotlinx.coroutines.CoroutineScope
import resources.ResourceStrings
import androidx.compose.runtime.MutableState
import tasks.TemplateLoadTask
import app.item.WorkoutItem
import viewmodels.TemplateViewModel
import app.workout.Workout
import androidx.compose.foundation.lazy.LazyItemScope

class ActivityTemplateClickAction(
    @JvmField val showToast: Boolean,
    @JvmField val minCount: Int,
    @JvmField val stats: WorkoutItem,
    lazyListItems: LazyItemScope?,
    @JvmField val state: MutableState<Any?>,
    @JvmField val onReady: (Workout) -> Unit,
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: TemplateViewModel
) : () -> Unit {
    override operator fun invoke() {
        if (showToast) {
            val required = stats.index
            // Example: minCount 2 with index 3 shows the toast, while minCount 3 with index 3
            // opens or loads the workout.
            if (minCount < required) {
                val text = ResourceStrings.getString(2131952377)
                // Inflation or toast errors are printed and dropped, so the click never throws
                // from here.
                try {
                    val view = LayoutInflater.from(AppContext.get()).inflate(2131558614, null)
                    (view.findViewById<View>(2131362176) as TextView).text = text
                    val toast = Toast(AppContext.get())
                    toast.duration = 0
                    toast.setGravity(17, 0, 0)
                    toast.view = view
                    toast.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val value = state.value as Workout?
                if (value != null) {
                    onReady(value)
                } else {
                    // This branch runs when nothing is loaded yet: only the view model's load task
                    // is launched, and onReady is not called.
                    val task = TemplateLoadTask(viewModel, null, 4)
                    Launchers.launch(scope, null, null, task, 3)
                }
            }
        }
    }
}
