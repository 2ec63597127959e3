package state

/** The page state collector under the package that app.lambdas2.MyPlanDetailFunction1 imports it from. */
typealias StateCollector = app.state.StateCollector
