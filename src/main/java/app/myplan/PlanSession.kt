package app.myplan

import app.workout.Workout

/**
 * The plan day that the plan detail page (myPlanDetail, MyPlanDetailFragment) opens with: the my-plan page's and the
 * free plan tab's day and today rows start it with the day's workout and number before they navigate there
 * (MyPlanUpdateHandler kinds 4 and 5). It is the requested workout that the page shows and starts, as a VIP's
 * day tap records it (ActionDispatcher kind 17).
 */
object PlanSession {
    @JvmStatic
    fun start(workout: Workout, dayNumber: Int) = MyPlanManager2.setRequestedWorkout(dayNumber, workout)
}
