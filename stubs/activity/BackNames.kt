// Library name: androidx.activity's OnBackPressedCallback under activity.OnBackPressedScope, the receiver of the
// compiled back-press lambdas that addBackPressCallback hands to the dispatcher (app.descriptor.SwitchLambda,
// app.subscribe.SelectionState kind 0).
package activity

typealias OnBackPressedScope = androidx.activity.OnBackPressedCallback
