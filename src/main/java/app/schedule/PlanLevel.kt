package app.schedule

// The plan's training area group (abs, full, upper, lower: the muscle group that the user's chosen
// body parts make up), which the plan header names; the same enum as app.muscle.MuscleGroup.
typealias PlanLevel = app.muscle.MuscleGroup
