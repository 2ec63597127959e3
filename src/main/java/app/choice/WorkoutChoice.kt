package app.choice

/** An item on offer (workout.sync.WorkoutSyncViewModel.getAvailableItems): its name and the category stored for it. */
class WorkoutChoice(val name: String, val category: Any?)
