package actions

/** The back action of app.guide.ui.GuideScreenLambda's list page (BoundAction(16, onBack)): runs the callback (InvokeLambda). */
typealias BoundAction = InvokeLambda

/** The scrim click of GuideScreenLambda's sheet page (StaticAction(23)): takes the tap and does nothing (NoOpAction). */
typealias StaticAction = NoOpAction
