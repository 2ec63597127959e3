/*
 * Acts as a three-argument callable bound to a WorkoutPlayViewModel and returns the WorkoutSession
 * for a session id, a list of planned actions and an optional saved statistics state. It reuses
 * the view model's active session when the ids match. Otherwise it releases that session and
 * builds a new one only for the MyPlanDetail source, with sessions enabled and the workout in the
 * plan. The new session gets the tracker's callbacks and the session observer.
 */
package app.workout.review

import V1.*
import f1.*
import android.view.View
import feature.SessionLinkFeature
import app.myplan.MyPlanManager as PlanWorkouts
import plancontext.PlanContext
import workout2.WorkoutSessionStatisticsState as SavedSession
import workout2.WorkoutSessionContext as SessionInfo
import workout2.WorkoutPlannedAction
import workout2.WorkoutSession
import workoutplay.WorkoutPlayViewModel

class WorkoutSessionReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.o_2(arity, flags, owner, boundReceiver, name, signature),
    Function3<Any?, Any?, Any?, Any?> {

    private val variant: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val sessionId = p1 as String
                val plannedActions = p2 as List<WorkoutPlannedAction>
                val savedSession = p3 as SavedSession?
                val viewModel = receiver as WorkoutPlayViewModel
                // Reuse the running session when it belongs to the same session id.
                val current = viewModel.activeSession
                if (current != null && current.context.sessionId == sessionId) {
                    return current
                }
                // The old session is released and cleared before any early return, so after a
                // mismatched id the view model holds no session even when null is returned.
                viewModel.activeSession?.release()
                viewModel.activeSession = null
                if (viewModel.source != "MyPlanDetail" || viewModel.isSessionDisabled) {
                    return null
                }
                if (!PlanWorkouts.containsWorkout(viewModel.workoutId)) {
                    return null
                }
                // Plan and day ids are attached only when SessionLinkFeature is enabled, both
                // PlanContext ids are non-blank and the plan context includes this workout;
                // otherwise both are passed as null.
                val planPair = if (SessionLinkFeature.isEnabled()) {
                    val workoutId = viewModel.workoutId
                    if (!PlanContext.planId.isBlank() && !PlanContext.dayId.isBlank() &&
                        PlanContext.includesWorkout(workoutId)
                    ) {
                        Pair(PlanContext.planId, PlanContext.dayId)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A saved session is resumed only if it matches both the session and the workout.
                val info = savedSession?.context
                    ?.takeIf { it.sessionId == sessionId && it.workoutId == viewModel.workoutId }
                    ?: SessionInfo(sessionId, viewModel.workoutId, planPair?.first, planPair?.second)
                val tracker = viewModel.tracker
                // The tracker's action, normalEnd and interruption methods are passed as
                // callbacks, and the saved state goes through even when a fresh context was built.
                val session = WorkoutSession(
                    info,
                    plannedActions,
                    tracker::action,
                    savedSession,
                    tracker::normalEnd,
                    tracker::interruption
                )
                // Storing the session before binding lets a later call with the same id return it
                // through the reuse check above.
                viewModel.activeSession = session
                session.bind(viewModel.sessionObserver)
                return session
            }
            else -> {
                if (p1 != null) {
                    throw ClassCastException()
                }
                val size = (p2 as androidx.compose.ui.geometry.Size).a
                val onDraw = p3 as Function1<Any?, Unit>
                val view: View = receiver as z1.u_2
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val shadowBuilder = c1.b_2(V1.d_2(density, fontScale), size, onDraw)
                return ui.D_2.a.a(view, null, shadowBuilder)
            }
        }
    }
}
