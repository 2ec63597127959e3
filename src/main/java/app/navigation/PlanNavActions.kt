package app.navigation

/**
 * The plan tab's day tap (app.compose.LambdaDispatcher kind 16, PlanNavActions(2, fragment, view)): the first commit's
 * plan day tap in that form, app.database.dao.MultiCaseLambda kind 2 (the tab's fragment and view; while the shown plan
 * is paused the pause dialog opens, else the day's click, ActionDispatcher 17, is posted).
 */
typealias PlanNavActions = app.database.dao.MultiCaseLambda
