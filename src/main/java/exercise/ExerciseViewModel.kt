package exercise

/**
 * The exercise view model that the plan pages hold as exerciseViewModel (MyPlanDetailFragment's
 * viewModels<WorkoutActionViewModel>(), which ComposeLambda3 kind 8 casts to this name; ActivitiesFragment
 * reads its own the same way): the workout action view model.
 */
typealias ExerciseViewModel = app.workout4.WorkoutActionViewModel
