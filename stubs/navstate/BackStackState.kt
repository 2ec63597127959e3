// Library name: Navigation Compose's DialogNavigator under navstate.BackStackState, as MainLambda kind 10 (a dialog
// entry's effect) keys on it.
package navstate

typealias BackStackState = androidx.navigation.compose.DialogNavigator
