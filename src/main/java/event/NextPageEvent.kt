package event

/** The done page's request to move on to the next page (WorkoutDoneFragmentAction posts it on WorkoutViewModel.navigationEvent). */
object NextPageEvent
