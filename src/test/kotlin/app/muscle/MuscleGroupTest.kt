/*
 * Checks classifyMuscleGroups on lists of part numbers. Parts of one group give that group, while
 * a mix of groups, or part 1 alone, gives full; an empty list gives abs.
 */
package app.muscle

import org.junit.Assert.assertEquals
import org.junit.Test

/** The group that names a plan's cover images (WorkoutPlanRepository) from the path's muscles. */
class MuscleGroupTest {
    @Test
    fun partsOfOneGroupGiveThatGroupAndAMixGivesFull() {
        assertEquals(MuscleGroup.abs, MuscleGroup.classifyMuscleGroups(listOf(3)))
        assertEquals(MuscleGroup.lower, MuscleGroup.classifyMuscleGroups(listOf(4, 5)))
        assertEquals(MuscleGroup.upper, MuscleGroup.classifyMuscleGroups(listOf(2, 6, 7, 8)))
        assertEquals(MuscleGroup.full, MuscleGroup.classifyMuscleGroups(listOf(3, 4)))
        assertEquals(MuscleGroup.full, MuscleGroup.classifyMuscleGroups(listOf(1)))
    }

    @Test
    fun noKnownPartCountsAsAbs() {
        assertEquals(MuscleGroup.abs, MuscleGroup.classifyMuscleGroups(emptyList()))
        // Part 99 is ignored, so only 5 counts and the result is lower.
        assertEquals(MuscleGroup.lower, MuscleGroup.classifyMuscleGroups(listOf(99, 5)))
    }
}
