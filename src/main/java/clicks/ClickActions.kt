package clicks

/**
 * The music sheet's body click (app.guide.ui.GuideScreenLambda variant 3, ClickActions(5)): takes the taps on the sheet so
 * they don't reach what lies under it, as the workout music panel's NoOpLambda(4) does.
 */
typealias ClickActions = NoOpLambda
