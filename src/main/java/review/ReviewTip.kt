package review

/**
 * A review tip as app.app.compose's ComposeLambda kind 22 hands it to ShareScreenComponents.TipItem: the tip list's entry
 * (app.ui.selection.ContentRenderer hands TipItem the same ShareScreenComponents.tipItems entry as a TrustpilotReviewRes).
 */
typealias ReviewTip = app.review3.TrustpilotReviewRes
