package app.plan.recommend

import app.boost.BoostManager
import app.model.PathInfoData
import app.workout.Workout
import workout3.WorkoutLoader

/**
 * The step the recommend flow stands at once its start was clicked (StartOnboardingAction): Home, where the flow's host
 * also puts it when the last step is done (app.anim.selectNextItem). STARTED names no other route.
 */
object OnboardingStep {
    @JvmField
    val STARTED: Route = HomeRoute.INSTANCE
}

/** The path's plan, the program of its id (StartOnboardingAction; as PaywallContent.showProgramHeader finds it: template 4). */
fun BoostManager.planFor(pathInfo: PathInfoData): Workout? = WorkoutLoader.findWorkout(4, pathInfo.programId)

/** A plan's workouts, in order. */
val Workout.children: List<Workout> get() = workouts

/** A loaded workout of a template by its id (StartOnboardingAction: template 1, a plan's first workout). */
fun WorkoutLoader.load(templateId: Int, workoutId: String): Workout? = WorkoutLoader.findWorkout(templateId, workoutId)
