package app.muscle

import app.workout.BodyPart

/**
 * The muscle group that a list of body parts trains; plan cover images are named by it. The order is the plan
 * header's (app.dispatch4.TaskDispatcher kind 1 names the area by ordinal; its "Full body" string is ordinal 1).
 */
enum class MuscleGroup {
    abs, full, upper, lower;

    companion object {
        /**
         * Ids with no matching BodyPart are dropped, so an empty list, or one with only unknown
         * ids, counts as abs. Abs is checked before the other groups; any mix across the groups
         * is full.
         */
        @JvmStatic
        fun classifyMuscleGroups(values: List<Int>): MuscleGroup {
            val parts = values.mapNotNull { id -> BodyPart.entries.find { it.value == id } }
            if (parts.all { it == BodyPart.Abs }) return abs
            if (parts.all { it == BodyPart.Butt || it == BodyPart.Legs }) return lower
            if (parts.all { it == BodyPart.Back || it == BodyPart.Arms || it == BodyPart.Chest || it == BodyPart.Shoulder }) return upper
            return full
        }
    }
}
