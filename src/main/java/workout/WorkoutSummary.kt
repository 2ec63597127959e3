package workout

/** A finished workout's totals as its done page shows them: calories, the time trained (s) and the sets done. */
data class WorkoutSummary(val kcal: Int, val durationSeconds: Int, val sets: Int)
