package share

/**
 * The done page's share card dialog under the name WorkoutDoneFragment shows it by: app.compose3.WorkoutDoneShareFragment,
 * which reads the same arguments (kcal, minutes, setCount, iconIndex, days, workoutId, workoutName, myPlanDayNumber).
 */
typealias ShareCardDialog = app.compose3.WorkoutDoneShareFragment
