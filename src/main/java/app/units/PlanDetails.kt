package app.units

/** The plan that the guide's plan scaffold takes (app.exercise.CalendarScreen ContentScaffold): app.plan.model.PlanDetail. */
typealias PlanDetails = app.plan.model.PlanDetail
