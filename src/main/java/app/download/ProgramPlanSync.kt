package app.download

import app.achievement.WorkoutPlanRepository
import app.result.Success
import app.workout.Workout
import workout3.WorkoutLoader

/**
 * Fetches the program [programId] and downloads the plan file of each of its workouts,
 * starting with the one at [pageIndex]. Stops early once another program is active.
 */
suspend fun syncProgramPlan(pageIndex: Int, programId: String) {
    val result = WorkoutLoader.fetchWorkout(programId, 4, false)
    if (result !is Success) {
        if (PlanFileCache.activeProgramId == programId) {
            PlanFileCache.activeProgramId = ""
        }
    } else {
        PlanFileCache.downloadQueue.postValue(programId)
        // Prioritize the current workout first
        val totalPages = (WorkoutPlanRepository.getPlanTimesPair().first as Number).toInt()
        val workouts = (result as Success<Workout>).value.workouts
        // A zero totalPages throws ArithmeticException. For example, pageIndex 7 with 5 pages
        // gives index 2, which is plan file 3.
        val currentIdx = pageIndex % totalPages
        // A negative or out-of-range index falls back to the last workout, but the file number
        // still comes from currentIdx.
        val currentWorkout = workouts.getOrNull(currentIdx) ?: workouts.lastOrNull()
        if (currentWorkout != null) {
            PlanFileCache.fetchPlanIfMissing(programId, currentWorkout.id, if (currentIdx + 1 > totalPages) totalPages else currentIdx + 1)
        }
        if (PlanFileCache.activeProgramId != programId) return
        // Download every workout in order; stop once another program is active
        for ((index, workout) in result.value.workouts.withIndex()) {
            val coroutineScope = PlanFileCache.scope
            // The current workout is requested again here; fetchPlanIfMissing returns early once
            // its file is complete.
            PlanFileCache.fetchPlanIfMissing(programId, workout.id, index + 1)
            if (PlanFileCache.activeProgramId != programId) break
        }
        // Cleared only while still ours, so an id set meanwhile by another program is kept.
        if (PlanFileCache.activeProgramId == programId) {
            PlanFileCache.activeProgramId = ""
        }
    }
}
