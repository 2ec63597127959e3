package app.click

import android.view.View
import app.activities3.ActivitiesWorkoutsItem
import app.activities4.ActivitiesManualItem
import app.coroutine4.EventLiveData

/**
 * A list row's click, by kind (app.adapter.ViewTypeAdapter's activities rows): 9 hands a workout row's workout to its
 * event (ActivitiesAction kind 4 opens it), 12 a manual activity row's data to its edit event (ActivitiesAction kind 6
 * reads ActivitiesData and opens the edit dialog).
 */
class ItemClickListener(private val item: Any, private val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            9 -> (item as ActivitiesWorkoutsItem).let { it.gotoWorkoutDetailLiveEvent.setValue(it.workout) }
            12 -> (item as ActivitiesManualItem).let { (it.gotoEditLiveEvent as EventLiveData<Any?>).setValue(it.data) }
            else -> throw IllegalStateException("ItemClickListener kind $kind")
        }
    }
}
