package fc

/** Where an add-to-cart of an offer comes from (WorkoutReadyFragment: the workout-ready page's "unlock my plan"). */
enum class DiscountSource {
    UNLOCK_MY_PLAN,
}
