/*
 * Runs one of twelve suspend bodies, chosen by kind, when invoked with a coroutine scope. Each
 * branch first casts target to the type that branch expects, so a mismatched kind and target fails
 * with a cast error. Kinds 0 and 7 loop until the coroutine is cancelled. The other kinds return
 * Unit, a map, the purchase parameter or null, depending on the branch.
 */
package app.ui.effects

import android.widget.Magnifier
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameMillis
import achievement.AchievementManager
import app.activities2.WorkoutPlayViewModel
import app.animation.AnimationHolder
import app.billing5.AssetBuyResult
import app.billing5.AssetPurchaseParam
import app.channels.ListenerHolder
import app.collections.ScrollHolder
import app.datastore.DataStoreHolder
import app.diagnostics.LoggerHolder
import coroutines.DataFlow
import app.input.DragEventContext
import app.logging.MetaLogger
import app.progress.ProgressCoroutine
import app.scroll.ScrollState
import app.lambda.SnackbarHost
import app.tasks.DelayedRunner
import app.text.AppStrings
import app.ui.selection.StepCollector
import app.ui.text.ProgressHandle
import app.workout.review.PromptState
import app.workout.review.WorkoutDoneFragmentAction
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import store.asset.AssetApiClient
import store.asset.LocalAssetStore

/**
 * Coroutine bodies launched by several UI components; [kind] selects the body
 * and [target] is the object it works on.
 */
class UiEffectCoroutine(
    private val target: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val node = target as MagnifierEffectNode
                // Suspends until the first draw signal arrives, so the magnifier is never updated
                // before something has been drawn.
                node.drawSignals?.receive()
                // Refresh the platform magnifier on the next frame after every draw signal.
                while (true) {
                    if (node.platformMagnifier != null) {
                        // Waits for the next frame, so the update sees content drawn after the
                        // signal.
                        withFrameMillis { }
                        node.platformMagnifier?.let { (it.magnifier as Magnifier).update() }
                    }
                    node.drawSignals?.receive()
                }
            }

            1 -> {
                val channel = (target as ListenerHolder).channel as Channel<*>
                // Runs a DataFlow body over the holder's channel in a child scope. The call
                // returns its result only after all children of that scope finish.
                return coroutineScope(DataFlow(channel, null, 14))
            }

            2 -> {
                // Cancelling the scope during this 400 ms wait means fire is never called.
                delay(400L)
                (target as DelayedRunner).fire()
                return Unit
            }

            3 -> {
                val fragment = target as WorkoutDoneFragment
                val activity = fragment.activity as? WorkoutActivity
                if (activity != null) {
                    // Missing arguments or a missing key both give a completion percent of 0.0.
                    val percent = fragment.arguments?.getDouble("CompletionPercent", 0.0) ?: 0.0
                    // The prompt is offered only when the rating prompt is not already Shown.
                    val showPrompt = (fragment.ratingPrompt.state as PromptState) != PromptState.Shown
                    // If the activity reports that it handled the finish, the achievement queue
                    // flush below is skipped.
                    if (activity.handleWorkoutDone(false, percent, showPrompt)) {
                        return Unit
                    }
                }
                fragment.arguments?.getBoolean("BreakOff", false)
                AchievementManager.flushQueue(WorkoutDoneFragmentAction(fragment, 1))
                return Unit
            }

            4 -> {
                val host = target as SnackbarHost
                host.show(AppStrings.get(2131952220), 2131231264, 3000L)
                return Unit
            }

            5 -> {
                val context = target as DragEventContext
                with(context.pointerInputHandler) { context.invoke() }
                return Unit
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val state = (target as AnimationHolder).state as AnimationState<Float, AnimationVector1D>
                // Springs the value back to 0 at stiffness 400. The animation counts as settled
                // once it is within 0.5 of the target.
                state.animateTo(
                    0f,
                    spring(stiffness = 400f, visibilityThreshold = 0.5f),
                    sequentialAnimation = true
                )
                return Unit
            }

            7 -> {
                val viewModel = target as WorkoutPlayViewModel
                // Calls tick about every 100 ms plus tick time. The delay is the point where
                // cancellation ends the loop.
                while (true) {
                    viewModel.tick()
                    delay(100L)
                }
            }

            8 -> {
                val holder = target as DataStoreHolder
                // Reads only the first emission of the store's data. An empty flow gives an empty
                // map.
                return holder.dataStore.data.firstOrNull()?.asMap() ?: emptyMap<Any?, Any?>()
            }

            9 -> {
                val param = target as AssetPurchaseParam
                val result: AssetBuyResult? = AssetApiClient.purchase(param)
                if (MetaLogger.enabled) {
                    LoggerHolder.logger
                    Objects.toString(result)
                }
                // A non-null result returns the parameter, and first adds the result's asset to
                // the local store when it has one. A null result returns null.
                if (result != null) {
                    if (result.asset != null) {
                        LocalAssetStore.addAll(listOf(result.asset))
                    }
                    return param
                }
                return null
            }

            10 -> {
                val handle = target as ProgressHandle
                // Suspends until the progress body and all its children finish.
                coroutineScope(ProgressCoroutine(handle, null, 5))
                return Unit
            }

            else -> {
                val state = target as ScrollState
                val holder = ScrollHolder()
                // Suspends until the source's event flow completes, passing each event to a
                // StepCollector that shares the new holder and the scroll state.
                state.source.events.collect(StepCollector(10, holder, state))
                return Unit
            }
        }
    }
}
