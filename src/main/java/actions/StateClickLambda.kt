package actions

/** The plan settings page's save click (MyPlanSettingFragment: StateClickLambda(21, fragment, isSaveEnabled)): app.actions.ActionDispatcher kind 21. */
typealias StateClickLambda = app.actions.ActionDispatcher
