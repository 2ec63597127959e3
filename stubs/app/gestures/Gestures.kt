// Stand-ins for Compose foundation's internal tap-gesture state and settings that WorkoutSuspendLambda kind 1 (a pointer
// gesture detector merged into the app, app.lambdas.BlockLambda kind 1) keeps: whether a press is down and where, and
// whether a down that another handler consumed starts a gesture.
package app.gestures

import androidx.compose.ui.geometry.Offset

/** The gesture in progress: pressed while a pointer is down, at [position]. */
class GestureState {
    var pressed: Boolean = false
    var position: Offset = Offset.Zero
}

/** [requireUnconsumed]: only a down no other handler consumed starts a gesture. */
class GestureConfig(val requireUnconsumed: Boolean = true)
