package history

/** This device's workout history under the package StepCollector kinds 8/9 import it from. */
typealias LocalWorkoutHistory = userdata.LocalWorkoutHistory
