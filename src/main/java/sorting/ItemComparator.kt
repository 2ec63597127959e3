package sorting

import workout2.WorkoutSaveItem

/**
 * The comparator of the muscle-review done page's exercise list (kind 18): ReviewViewModel keeps the done actions in a
 * map, so the page puts them back in the order the workout played them (actionIndexOfExercise).
 */
class ItemComparator(val kind: Int) : Comparator<WorkoutSaveItem> {
    override fun compare(first: WorkoutSaveItem, second: WorkoutSaveItem): Int =
        first.actionIndexOfExercise.compareTo(second.actionIndexOfExercise)
}
