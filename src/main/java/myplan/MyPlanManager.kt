package myplan

/** The plan manager under the name app.workout2.LoadWorkoutCoroutine imports (containsWorkout, findWorkoutById). */
typealias MyPlanManager = app.myplan.MyPlanManager
