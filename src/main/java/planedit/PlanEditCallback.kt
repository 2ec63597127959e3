package planedit

/** The plan edit sheet's button callbacks (ComposeLambda3 kind 7: (dialog, 0) and (dialog, 1)): the first commit's NavigationAction. */
typealias PlanEditCallback = app.plan.ui.NavigationAction
