/*
 * Runs the review fragment's suspend block, created through create so that each invoke works on a
 * fresh instance. Kind 0 reads the units state from the fragment's session view model and collects
 * it, handing each value to a SuspendActionLambda bound to the report session. Any other kind
 * passes the fragment, the STARTED state, a new kind 0 instance and itself as continuation to
 * a0_2.m.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.workout.review

import androidx.lifecycle.*

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.coroutines2.CoroutineSingletons
import app.review2.ReportSession
import app.ui.text.SuspendActionLambda
import coroutines.collect
import coroutines.flow
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment
import app.settings4.MetricSettingsViewModel
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

// kind 0 collects the units state; any other kind runs a kind 0 block while the fragment is STARTED.
class WorkoutReviewCoroutine(
    private val fragment: WorkoutDoneBuildMuscleReviewFragment,
    private val session: ReportSession,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The copy keeps the fragment, session and kind but not the scope argument, so no state
     * carries over between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        WorkoutReviewCoroutine(fragment, session, completion as Continuation<Any?>, kind)

    /**
     * Kind 0 discards whatever the body returns and always reports COROUTINE_SUSPENDED. Other
     * kinds return the body's own result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        when (kind) {
            0 -> {
                (create(scope, completion) as WorkoutReviewCoroutine).invokeSuspend(Result.success(Unit))
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> (create(scope, completion) as WorkoutReviewCoroutine).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (kind) {
            0 -> {
                // sessionViewModel.value must be a MetricSettingsViewModel, or the cast throws
                // before collection starts.
                val unitsState: StateFlow<Any?> = (fragment.sessionViewModel.value as MetricSettingsViewModel).unitsState
                unitsState.flow.collect(SuspendActionLambda(session, 10), this)
            }
            else -> {
                val outcome = androidx.lifecycle.a0_2.m(
                    fragment,
                    androidx.lifecycle.Lifecycle.State.STARTED,
                    WorkoutReviewCoroutine(fragment, session, null, 0),
                    this
                )
                // A suspended outcome is passed on so that the caller waits for resumption; any
                // other outcome becomes Unit.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) outcome else kotlin.Unit
            }
        }
}
