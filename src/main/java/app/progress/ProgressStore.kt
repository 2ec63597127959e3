package app.progress

/**
 * Where the user stands in the list screen's list: [position] is the index of the current entry, [bounds] the range of
 * indices the list holds (first to last, last excluded). WorkoutSuspendLambda kind 5 opens the list scrolled to two
 * entries before the current one when it lies inside the bounds.
 */
class ProgressStore {
    /** The index of the current entry. */
    var current: Int = 0

    fun position(): Int = current

    companion object {
        val instance = ProgressStore()

        /** The first and the excluded last index of the list. */
        var range: Pair<Int, Int> = 0 to 0

        fun bounds(): Pair<Int, Int> = range
    }
}
