/*
 * Parses Workout JSON with Gson and checks the derived properties: enum mappings, defaults for
 * absent fields, name keys resolved from ids, and the special-plan flags. Unknown codes and
 * missing fields have to land on definite values, not null.
 */
package app.workout

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkoutModelTest {
    private val gson = Gson()

    @Test
    fun readsAWorkoutWithItsSetsAndActions() {
        // The JSON has no level and no workout_extra, and one action has no type, so defaults are
        // exercised alongside the mapped values.
        val workout = gson.fromJson(
            """{"id":"W001140","name":"Core","type":9,"exercise_parts":[2,3,99],
               "sets":[{"repeat_count":2,"actions":[{"id":"A12","type":2},{"id":"A13","name_parrot_key":"k"}]}]}""",
            Workout::class.java
        )
        assertEquals("Core", workout.name)
        assertEquals(WorkoutType.normal, workout.type)
        // With no level in the JSON, the level reads as easy.
        assertEquals(ExerciseLevel.easy, workout.exerciseLevel)
        // Part codes 2 and 3 map to Arms and Abs; the unknown 99 is dropped, not kept as null.
        assertEquals(listOf(BodyPart.Arms, BodyPart.Abs), workout.bodyParts)
        assertTrue(workout.isSpecialWorkout)
        assertFalse(workout.isPlainWorkout)
        // The name key is built from the id "W001140".
        assertEquals("fnnf_service=workout_W001140_name", workout.nameResolved)
        // Without workout_extra the special-plan round count is 0.
        assertEquals(0, workout.specialPlanRounds)
        val actions = workout.sets.single().actions
        assertEquals(2, workout.sets.single().repeatCount)
        // Type 2 maps to rest, and a missing type gives normal.
        assertEquals(listOf(ActionType.rest, ActionType.normal), actions.map { it.actionType })
        // An action without name_parrot_key gets a key built from its id; an explicit key is used
        // as it is.
        assertEquals(listOf("fitness_cms_service=action_A12_name", "k"), actions.map { it.resolveNameParrotKey() })
    }

    @Test
    fun specialPlansCountTheirRoundsAndPlainIdsResolveNoKeys() {
        val plan = gson.fromJson(
            """{"id":"P9","tags":[44],"workout_extra":{"is_special_plan_workout":true,"special_plan_workout_rounds":3}}""",
            Workout::class.java
        )
        // Rounds come from workout_extra.special_plan_workout_rounds.
        assertEquals(3, plan.specialPlanRounds)
        assertTrue(plan.isSpecialPlan)
        assertTrue(plan.isSpecialWorkout)
        assertTrue(plan.isPlainWorkout)
        // The id "P9" yields no name key at all, just an empty string.
        assertEquals("", plan.nameResolved)
        // A WorkoutSet built with no data defaults to the exercise type.
        assertEquals(SetType.exercise, WorkoutSet().setType)
    }
}
