/*
 * Click handler for a workout card that branches on whether the boost training is a game. Game
 * taps post the workout to workoutClicks at most once per 700 ms, using the same lastEmitMillis
 * field that DebouncedClickCoroutine checks and sets, so either one suppresses the other within
 * that window. Both branches then log analytics.
 */
package app.screens

import app.workout4.WorkoutSelectViewModel
import app.workout.Workout
import app.util8.AppHelpers
import app.analytics.AnalyticsEventBuilder
import app.runtime.ScrollTarget
import app.compose.workoutClicks
import kotlin.collections.O_2
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining

class WorkoutStartAction(
    @JvmField val state: BoostTraining,
    @JvmField val tracker: WorkoutSelectViewModel,
    @JvmField val workout: Workout
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (state.isGame()) {
            val now = System.currentTimeMillis()
            // Ignore taps within 700 ms of the previous one.
            if (kotlin.math.abs(now - tracker.lastEmitMillis) > 700L) {
                tracker.lastEmitMillis = now
                tracker.workoutClicks.post(workout)
            }
            // Analytics are logged on every game tap, including taps the 700 ms gate drops.
            val map = AnalyticsEventBuilder.eventParams(
                "Workout_Name",
                workout.name(),
                "WorkoutGame_Start_Click",
                "name"
            )
            val message = ScrollTarget.logEvent(
                "WorkoutGame_Start_Click",
                if (map != null) O_2.l(map) else LinkedHashMap<Any?, Any?>(),
                "event: ",
                "WorkoutGame_Start_Click",
                "message"
            )
            AppHelpers.instance.logger.log(message)
        } else {
            // A missing boost info or name falls back to an empty string, both for opening the
            // workout and for the Boost_Name parameter.
            val detail = state.boostInfo()
            val boostName = detail?.name()
            tracker.openBoostWorkout(workout, boostName ?: "")
            val detail2 = state.boostInfo()
            val name = detail2?.name() ?: ""
            val pairs = arrayOf(
                Pair("Boost_Name", name),
                Pair("Workout_Name", workout.name())
            )
            ScrollTarget.trackEvent(
                "Boost_Workout_Card_Click",
                "name",
                O_2.f(*pairs),
                "Boost_Workout_Card_Click"
            )
            val message = "event: ".plus("Boost_Workout_Card_Click")
            AppHelpers.instance.logger.log(message)
        }
        return Unit
    }
}
