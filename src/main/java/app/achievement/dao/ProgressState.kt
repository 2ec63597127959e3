package app.achievement.dao

/** The progress state that PlanUpdateFunction kind 1's segmented bar reads (a Compose State of a Number). */
typealias ProgressState = androidx.compose.runtime.State<*>
