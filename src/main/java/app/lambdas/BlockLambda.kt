package app.lambdas

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.room.RoomDatabase
import app.gestures.GestureConfig
import app.gestures.GestureState
import app.scrolling.ContentScrollNode
import app.scrolling.ScrollAnimator
import app.scrolling.ScrollSpec
import java.util.concurrent.Callable
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * A merged suspend lambda (kind switch) over four slots, the blocks WorkoutSuspendLambda runs in its scopes:
 * - kind 1 (its kind 1, in the pointer input's coroutine scope): taps; each gesture marks the state pressed at the down
 *   and released at the up or cancel, and a completed tap hands its position to the function.
 * - kind 9 (its kind 15, Room's flow query): runs the query once and again each time one of its tables changes, on the
 *   database's query executor, and emits each result to the collector.
 * - kind 10 (its kind 20, in the scroll): scrolls by each frame of the bring-into-view animation; a frame the scroll does
 *   not take in full cancels the animation.
 */
class BlockLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) :
    suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            1 -> {
                val pointerScope = first as PointerInputScope
                val onTap = second as (Any?) -> Any?
                val state = third as GestureState
                val config = fourth as GestureConfig
                pointerScope.awaitEachGesture {
                    val down = awaitFirstDown(requireUnconsumed = config.requireUnconsumed)
                    state.pressed = true
                    state.position = down.position
                    val up = waitForUpOrCancellation()
                    state.pressed = false
                    if (up != null) {
                        up.consume()
                        state.position = up.position
                        onTap(up.position)
                    }
                }
            }
            9 -> {
                val database = first as RoomDatabase
                val collector = second as FlowCollector<Any?>
                val tables = third as Array<String>
                val query = fourth as Callable<*>
                val queryContext = database.queryExecutor.asCoroutineDispatcher()
                collector.emitAll(
                    database.invalidationTracker.createFlow(*tables).map { withContext(queryContext) { query.call() } }
                )
            }
            10 -> {
                val scrollScope = receiver as ScrollScope
                val animator = first as ScrollAnimator
                val node = second as ContentScrollNode
                val spec = third as ScrollSpec
                val animationJob = fourth as Job
                animator.value = node.scrollDelta(spec)
                animator.animateToZero(
                    beforeFrame = { delta ->
                        val consumed = scrollScope.scrollBy(delta)
                        if (abs(delta - consumed) > 0.5f) {
                            animationJob.cancel(CancellationException("The scroll did not take the animation's frame"))
                        }
                    },
                    afterFrame = { animator.value = node.scrollDelta(spec) }
                )
            }
        }
        return Unit
    }
}
