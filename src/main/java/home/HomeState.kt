package home

/** The home screen's state that other screens set (feature WorkoutDoneFragment): refresh it on its next resume. */
object HomeState {
    @Volatile
    @JvmStatic
    var refreshOnResume: Boolean = false
}
