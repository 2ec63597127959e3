package app.actions

/**
 * A page's click as app.compose.LambdaDispatcher hands it to the page's content: app.db.query.DispatchFunction under
 * the name LambdaDispatcher builds it, with the same kinds (8: the boost detail page, WSBoostDetailFragment, pops
 * itself; 24: the profile editor, ProfileEditFragment, opens the photo page).
 */
typealias FragmentActions = app.db.query.DispatchFunction
