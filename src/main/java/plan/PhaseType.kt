package plan

/** Phase of a plan day; stored as its value ("phase_type" of PlanWorkoutItemRaw). */
enum class PhaseType(val value: Int) {
    unknown(4),
}
