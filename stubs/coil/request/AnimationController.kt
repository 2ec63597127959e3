// Library name: Compose's MutableIntState under coil.request.AnimationController: AnimationController(value) is
// mutableIntStateOf(value), frame its intValue (a step counter that the video guide's steps read).
package coil.request

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

typealias AnimationController = MutableIntState

fun AnimationController(value: Int): MutableIntState = mutableIntStateOf(value)

val MutableIntState.frame: Int get() = intValue

/** Sets the stage the controller's screen plays (RecommendPageJob: `onFirstStage.play(1)`; `import coil.request.play`). */
fun MutableIntState.play(stage: Int) {
    intValue = stage
}
