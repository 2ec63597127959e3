package collectors

/**
 * The flow collector that MuscleReviewCollector hands the build-muscle review page's settings to (StateCollector(8, totals,
 * fragment)): StepCollector, whose kind 8 is that page's collector.
 */
typealias StateCollector = app.ui.selection.StepCollector
