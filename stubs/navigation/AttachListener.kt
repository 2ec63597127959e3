// Library name: View.OnAttachStateChangeListener under the name app.ui.workout.DispatchingLambda kind 8 removes.
package navigation

typealias AttachListener = android.view.View.OnAttachStateChangeListener
