package plans

/** The account's workout history (StepCollector kinds 8/9 read it for a member, the device's history otherwise). */
typealias WorkoutHistory = cloud.CloudWorkoutHistory
