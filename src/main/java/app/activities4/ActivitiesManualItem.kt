package app.activities4

import app.coroutine4.EventLiveData
import app.model.ActivitiesData

/**
 * Holds one activity record together with the event live data it was given, compared by value.
 */
data class ActivitiesManualItem(val data: ActivitiesData, val gotoEditLiveEvent: EventLiveData<ActivitiesManualItem>) {
}
