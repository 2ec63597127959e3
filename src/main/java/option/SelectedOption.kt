package option

/**
 * The option a choice animation ends on (app.compose.LambdaDispatcher2 kind 20 hands the option state's value to its
 * onEnd; no caller builds that kind, and the code only casts to this name): whatever option the state holds.
 */
typealias SelectedOption = Any
