package plan

/** PlanScreenFragment's two buttons (app.compose.ComposeLambda kind 13: 0 left, 1 right): the first commit's ProfileLoadAction. */
typealias PlanScreenAction = app.plan.ui.ProfileLoadAction
