package app.units

/**
 * The plan-loading screen's steps under the name that its rows use (app.compose.lambda.ComposeLambda kind 0,
 * app.exercise.PlanLoadingContent, app.util3's titles and animations): analysis.AnalysisStep, in the same order
 * (profile, focus areas, metabolism, activity level).
 */
typealias PlanType = analysis.AnalysisStep
