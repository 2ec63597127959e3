// Stand-in for Compose animation's internal AnimatedEnterExit scope as app.review.DispatchFunction0 kind 17 reads it
// (whether the exit has finished): the enter/exit transition and its target state.
package animation

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

class VisibilityTransition(val transitionState: Transition<EnterExitState>, val targetState: State<EnterExitState>)
