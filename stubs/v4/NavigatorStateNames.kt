// Library names: Navigation's NavigatorState (navigation-common), as a navigator's merged code
// (app.guide4.GuideActionHandler2 kind 7) reads it: f = transitionsInProgress, a = that read-only flow's own state flow,
// c = markTransitionComplete.
package v4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.StateFlow

val NavigatorState.f: StateFlow<Set<NavBackStackEntry>> get() = transitionsInProgress

val <T> StateFlow<T>.a: StateFlow<T> get() = this

fun NavigatorState.c(entry: NavBackStackEntry) = markTransitionComplete(entry)
