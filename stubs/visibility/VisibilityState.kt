// Library name: Compose animation's EnterExitState (PreEnter, Visible, PostExit) under visibility.VisibilityState, as
// app.review.DispatchFunction0 kind 17 compares an AnimatedVisibility's states with PostExit.
package visibility

typealias VisibilityState = androidx.compose.animation.EnterExitState
