package app.user

/**
 * How long each workout of the plan lasts, as the plan settings and the guide offer it. Stored under
 * "userWorkoutsEachTimeType" by [value]; a missing or unknown value reads as [defaultTime].
 */
enum class TrainingEachTimeType {
    fifteen, twenty, thirty, forty, longest, defaultTime;

    val value: String get() = name
}
