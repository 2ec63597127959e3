package app.activities3

/**
 * The day's calorie goal that the activities page shows (ActivitiesCaloriesHelper's stored aim) and
 * the view models that follow its changes.
 */
object DailyGoal {
    @JvmField
    val listeners = ArrayList<(Int) -> Unit>()

    @JvmStatic
    fun get(): Int = ActivitiesCaloriesHelper.aimKcal()

    /** Stores a new goal and tells the view models that follow it. */
    @JvmStatic
    fun set(kcal: Int) {
        ActivitiesCaloriesHelper.setAimKcal(kcal)
        listeners.toList().forEach { it(kcal) }
    }
}
