package plan

/** Kind of a plan day entry; stored by name ("type" of PlanWorkoutItemRaw). */
enum class WorkoutType {
    readyDay,
    training,
    discount,
}
