package picks

/** The goal page's local selection seed (WorkoutComposables.PreferenceContent): the goal itself, held by the page's state. */
object Selections {
    @JvmStatic
    fun wrap(goal: Any?): Any? = goal
}
