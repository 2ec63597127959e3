package session

/** The workout screen's shared model under the name the module done page holds it by (activityViewModels). */
typealias WorkoutViewModel = workout.WorkoutViewModel
