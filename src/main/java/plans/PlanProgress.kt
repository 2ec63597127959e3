package plans

/**
 * The plan's loaded days and their day range under the name StepCollector kind 2 (the plan page's next-workout
 * navigation) reads them: WorkoutPlanRepository holds both (plansState, getPlanTimesPair).
 */
typealias PlanProgress = app.achievement.WorkoutPlanRepository
