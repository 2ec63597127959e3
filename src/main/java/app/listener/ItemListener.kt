package app.listener

import app.choice.WorkoutChoice
import listeners.ItemListener as EventListener

/**
 * The SDK's variation provider (workout.sync.WorkoutSyncViewModel): it takes the data-change events like every
 * listeners.ItemListener, gives the value of an item's variation, and lists the items on offer.
 */
interface ItemListener : EventListener {
    fun resolveValue(s1: String, s2: String, clazz: Class<*>): Any?

    fun getAvailableItems(): ArrayList<WorkoutChoice>
}
