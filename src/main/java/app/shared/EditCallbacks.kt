package app.shared

/**
 * The profile editor's row click (LambdaDispatcher kind 13 builds EditCallbacks(fragment, 24)): account.login.
 * MultiActionFunction, whose branch 24 takes the same ProfileEditFragment and opens the tapped attribute's editor.
 */
typealias EditCallbacks = account.login.MultiActionFunction
