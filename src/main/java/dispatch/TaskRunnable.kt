/*
 * Runs one of several unrelated deferred jobs from a single Runnable, choosing the job by kind and
 * casting target to the type that job needs. A caller builds it with a target and a kind and hands
 * it to a thread, handler or view. Several kinds re-post this same instance so that one object
 * drives a loop: every 1.5 s while a downloader is listening, and every animation frame while a
 * landscape feedback overlay shows. Kinds share no state; each reads and writes only its own
 * target.
 */
package dispatch

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.c0
import androidx.fragment.app.s
import app.model.type.WorkoutPlayUiState
import app.registry.StateHolder
import app.window.Callback2
import app.workout.review.FeedbackPresentation
import app.workout.review.SmallCopyAnimationState
import com.appsflyer.internal.i_2
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dispatch.o0_2
import databinding.FragmentWorkoutPlayBinding
import life.enerjoy.justfit.module.workout.player.getPlayViewModel
import vf.WorkoutPlayBinding
import java.util.Date
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import tasks.CancelHandle
import Vb.k_2
import app.widget.k0_2
import workout.download.WorkoutResourceDownloader
import workout2.CalorieCalculator
import workout2.FeedbackType2

/**
 * kind fixes which branch of run() executes, and target must have the type that branch casts to,
 * or run() throws ClassCastException.
 */
class TaskRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Kinds 0 to 8 have their own branches; any other value, negatives included, takes the
        // else branch.
        when (kind) {
            0 -> {
                val b = target as o0_2
                val w = b.w
                val out = b.j0
                o0_2.j(w)
                app.widget.U()
                // Only when w.p0() returns exactly 1 is work handed to a new thread running
                // WorkerRunnable with kind 3; any other value records the not-eligible message
                // through b.f.X instead.
                if (w.p0() == 1L) {
                    o0_2.k(out)
                    out.U()
                    out.j0?.c()
                    o0_2.k(out)
                    val thread = Thread(WorkerRunnable(out, 3))
                    thread.start()
                } else {
                    val message = "registerTrigger called but app not eligible"
                    o0_2.l(b.f)
                    b.f.X.a(message)
                }
            }
            1 -> {
                val b = target as da.l_2

                val waitForInitialization: Boolean
                // b.a() and the flag write both run under b's monitor; the inner synchronized
                // block on the same object is reentrant and adds no extra wait.
                synchronized(b) {
                    waitForInitialization = b.a()
                    if (waitForInitialization) {
                        synchronized(b) {
                            b.b = true
                        }
                    }
                }
                if (waitForInitialization) {
                    val lastFetchStatus = b.p.c()
                    val date = Date(System.currentTimeMillis())
                    // When the current time is still before the last fetch status's b date, b.h()
                    // runs and no tasks are started.
                    if (date.before(lastFetchStatus.b)) {
                        b.h()
                        return
                    }
                    val provider = b.j as I9.d_2
                    val firstTask = provider.d()
                    val secondTask = provider.c()
                    // whenAllComplete waits for both tasks whether they succeed or fail, so the
                    // continuation on executor b.g sees both results; the outer whenAllComplete
                    // then runs Callback2 once combinedTask finishes, again whatever its outcome.
                    val combinedTask = Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(
                        b.g,
                        CancelHandle(b, firstTask, secondTask, 11)
                    )
                    Tasks.whenAllComplete(combinedTask).continueWith(b.g, Callback2(23, b, combinedTask))
                }
            }
            2 -> {
                val b = target as g8.a_2
                // The check, the release and the state update all run under b.a, so other holders
                // of that lock cannot interleave with them.
                synchronized(b.a) {
                    val canRelease = b.b()
                    val name = b.j
                    if (canRelease) {
                        "$name ** IS FORCE-RELEASED ON TIMEOUT **"
                        b.d()
                        // b.b() is checked again after b.d(); only if it still holds is c set to 1
                        // and b.e() called.
                        if (b.b()) {
                            b.c = 1
                            b.e()
                        }
                    }
                }
            }
            3 -> {
                val b = target as WorkoutResourceDownloader
                // Once listening is false this instance is not re-posted, so the progress updates
                // stop at the next tick.
                if (b.listening) {
                    b.updateProgress()
                    // Re-posting this same runnable gives one progress update every 1500 ms for as
                    // long as listening stays true.
                    b.handler.postDelayed(this, 1500L)
                }
            }
            4 -> {
                val b = target as app.sheet.SheetSettleTask
                // Cleared first, so posted is false whichever path below runs.
                b.posted = false
                val behavior = b.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                // While dragHelper.f() is true, the settle is posted again for targetState;
                // otherwise, if behavior.L is 2, the behavior is moved to targetState.
                if (dragHelper != null && dragHelper.f()) {
                    b.postSettle(b.targetState)
                } else if (behavior.L == 2) {
                    behavior.C(b.targetState)
                }
            }
            5 -> {
                val b = target as WorkoutPlayFragment
                // When b.c0() returns true, nothing is updated and the frame loop ends because
                // nothing re-posts this runnable.
                if (b.c0()) {
                    return
                }
                // The session's state holder is the view model's sessionController's.
                val feedbackState = ((b.getPlayViewModel().sessionController.stateHolder as StateHolder).state.value as WorkoutPlayUiState).feedback
                var state: SmallCopyAnimationState? = null
                val feedbackType = feedbackState?.type
                val exerciseType = FeedbackType2.Exercise
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; any feedback other than
                // Exercise, or any other orientation, resets the overlay views and ends the loop.
                if (feedbackType != exerciseType || b.s().configuration.orientation != 2) {
                    b.resetOverlayViews()
                    return
                }

                val overlay = b.controlOverlay
                if (overlay != null) {
                    val visualState = overlay.state.value as FeedbackPresentation
                    // Visibility 0 is View.VISIBLE, so a hidden overlay or a presentation that is
                    // not for Exercise leaves state null.
                    if (visualState.feedback?.type == exerciseType && overlay.visibility == 0) {
                        val raw = CalorieCalculator.calculateCalories(visualState.currentElapsedMillis(), exerciseType, 0L)
                        // The +5000 and -5000 cancel out, so x is (raw - 40) / 280 clamped to
                        // 0..1: raw 180 gives x 0.5, and raw 320 or more gives 1.
                        val x = k_2.c(k_2.c((raw + 5000.0f - 5000.0f - 40.0f) / 280.0f, 0.0f, 1.0f), 0.0f, 1.0f)
                        val alphaProgress = i_2.a(x, 2.0f, 3.0f, x * x)
                        val y = k_2.c(k_2.c((raw - 2960.0f) / 600.0f, 0.0f, 1.0f), 0.0f, 1.0f)
                        // y is (raw - 2960) / 600 clamped to 0..1, and translateProgress falls
                        // smoothly from 1 to 0. Raw 2960 gives 1; raw 3260 gives y 0.5 and 1 - 2 *
                        // 0.25 = 0.5; raw 3560 gives 0.
                        val translateProgress = 1.0f - (3.0f - y * 2.0f) * (y * y)
                        val text = visualState.smallCalories
                        val inverseAlpha = 1.0f - alphaProgress
                        // stepAlpha is high whenever either progress is low, so the step label
                        // stays visible until the feedback text is fully in. With alphaProgress 1
                        // and translateProgress 0.5, feedbackAlpha is 0.5 and stepAlpha is 0.5.
                        val stepAlpha = maxOf(inverseAlpha, 1.0f - translateProgress)
                        // feedbackScale runs from 0.97 at alphaProgress 0 to 1.0 at 1; the
                        // feedback text starts 4 dp below its rest position, and the step label
                        // moves up by as much as 2 dp.
                        state = SmallCopyAnimationState(
                            text = text,
                            feedbackAlpha = alphaProgress * translateProgress,
                            stepAlpha = stepAlpha,
                            feedbackTranslationYDp = inverseAlpha * 4.0f,
                            stepTranslationYDp = -2.0f * alphaProgress * translateProgress,
                            feedbackScale = alphaProgress * 0.03f + 0.97f,
                        )
                    }
                }

                if (state == null) {
                    b.resetOverlayViews()
                    return
                }
                val scale = state.feedbackScale
                // Offsets are kept in dp and are multiplied by the density here to get pixels.
                val density = b.s().displayMetrics.density
                val binding = b.binding!!
                // The page's binding is vf.WorkoutPlayBinding; its step label is tvStep.
                (binding as WorkoutPlayBinding).tvStep?.let { stepView ->
                    stepView.alpha = state.stepAlpha
                    stepView.translationY = state.stepTranslationYDp * density
                }
                b.overlayTextView?.let { overlayView ->
                    overlayView.text = state.text
                    overlayView.alpha = state.feedbackAlpha
                    overlayView.translationY = state.feedbackTranslationYDp * density
                    overlayView.scaleX = scale
                    overlayView.scaleY = scale
                    // The pivot sits at the left edge and vertical middle, so scaling keeps the
                    // start of the text in place.
                    overlayView.pivotX = 0.0f
                    overlayView.pivotY = overlayView.height.toFloat() / 2.0f
                }
                // Re-posting on the next animation frame keeps this running each frame until one
                // of the checks above resets the views and returns.
                b.overlayTextView?.postOnAnimation(this)
            }
            6 -> {
                val b = target as k0_2
                // l0 is cleared before drawableStateChanged(), so the refresh runs with it set to
                // null.
                b.l0 = null
                b.drawableStateChanged()
            }
            7 -> {
                val b = target as SearchView.SearchAutoComplete
                if (b.f) {
                    (b.context.getSystemService("input_method") as InputMethodManager).showSoftInput(b, 0)
                    b.f = false
                }
            }
            8 -> {
                val b = target as Toolbar
                val menuView = b.a
                // Without a menu view, or without its presenter, nothing happens.
                if (menuView != null) {
                    val presenter = menuView.t0
                    if (presenter != null) {
                        presenter.l()
                    }
                }
            }
            else -> {
                val b = target as z1.u_2
                // Any further pending post of this runnable on b is dropped, so one scheduling
                // gives one run.
                b.removeCallbacks(this)
                val event = b.p1
                if (event != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. For that tool, nothing is
                    // replayed after ACTION_HOVER_EXIT (10) or ACTION_UP (1); for other tools,
                    // nothing is replayed only after ACTION_UP.
                    val isStylus = event.getToolType(0) == 3
                    val action = event.actionMasked

                    val shouldPostHoverExit =
                        if (isStylus) {
                            action != 10 && action != 1
                        } else {
                            action != 1
                        }
                    if (shouldPostHoverExit) {
                        // A last event of ACTION_HOVER_MOVE (7) or ACTION_HOVER_ENTER (9) is
                        // replayed as ACTION_HOVER_MOVE, and anything else, such as ACTION_DOWN
                        // (0), is replayed as ACTION_MOVE (2), together with b.q1 and false.
                        val exitAction = if (action == 7 || action == 9) 7 else 2

                        b.G(
                            event,
                            exitAction,
                            b.q1,
                            false
                        )
                    }
                }
            }
        }
    }
}
