package callbacks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The transition page's effect (app.guide.ui.GuideScreenLambda variant 0, kind 22): the next button, hidden at first, shows
 * once the animation has played a second (the page's only writer of the flag; the wait is the guide's usual 1 s).
 * [partType] keys the effect; [completion] is the compiled lambda's continuation slot (null).
 */
class SuspendCallback(
    private val partType: Any?,
    private val visible: MutableState<Boolean>,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        visible.value = true
    }
}
