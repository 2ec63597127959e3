package xh

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui2.StringResources
import life.enerjoy.justfit.R

/*
 * The module player page's (life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment) names for the running
 * workout: its state as the page renders it, the records it keeps of what was played, and its overlay for a pause
 * from the back key. WorkoutPlayViewModel.state builds the state from the player's own ui state.
 */

/** The activity's shared workout model (the page reads it by activityViewModels). */
typealias WorkoutViewModel = workout.WorkoutViewModel

/** Where the session stands, as the page's state observer switches on it. */
sealed interface SessionStatus {
    sealed interface Countdown : SessionStatus {
        /** The preview begins: "ready" fades in. */
        object Ready : Countdown
        /** A second of the preview's countdown went by. */
        object Counting : Countdown
        /** The countdown reached zero: the exercise starts. */
        object Start : Countdown
    }

    sealed interface Playing : SessionStatus {
        /** An exercise begins (its progress restarts). */
        object Begin : Playing
        object Running : Playing
    }

    sealed interface Paused : SessionStatus {
        /** Paused by the page's back button: the page shows its back-pause overlay. */
        object Back : Paused
        object User : Paused
    }

    object Finished : SessionStatus
}

/** The stage of the action on screen; the page reads its ordinal (1 countdown, 2 playing). */
enum class SessionPhase { Idle, Countdown, Playing }

/** An exercise as the page counts it: its name, its calories over its full duration (seconds). */
data class SessionExercise(val name: String, val calories: Int, val duration: Int)

data class SessionAction(val exercise: SessionExercise)

data class WorkoutSessionState(
    val status: SessionStatus,
    val phase: SessionPhase,
    val position: Int,
    val actions: List<SessionAction>,
    val countdownLeft: Int,
    val countdownTotal: Int,
    val playLeft: Int,
    val playTotal: Int,
)

/** The seconds played of one action (the page keeps the largest per position). */
data class ActionRecord(val exercise: SessionExercise, val seconds: Int)

/** The workout's totals so far: calories, seconds and the number of actions played. */
data class WorkoutProgress(val caloriesBurned: Int, val durationSeconds: Int, val exerciseCount: Int)

/** The page's events to the player; [Event] = the page went to the background (onPause). */
sealed interface WorkoutSession {
    object Event : WorkoutSession
}

/** The player that the page's video shows; the page clears its items when its view goes. */
object PlayerProvider {
    private var current: Player? = null

    var player: Player
        get() = current ?: ExoPlayer.Builder(StringResources.appContext).build().also { current = it }
        set(value) {
            current = value
        }
}

/**
 * The overlay over the page's back-pause stub: shown while the workout is paused from the back button, with the
 * actions remaining; a tap on it hides it and resumes.
 */
class BackPauseOverlay(stub: View, private val onResume: () -> Unit) {
    val view: View = if (stub is ViewStub) stub.inflate() else stub
    val binding = Binding(view)

    init {
        view.setOnClickListener {
            setVisible(false)
            onResume()
        }
    }

    fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    class Binding(root: View) {
        val tvRemaining: TextView = root.findViewById(R.id.tv_remaining) ?: TextView(root.context)
    }
}

/**
 * The player's ui state in the page's terms: a preview counts down before its exercise (Ready at its full length,
 * Start at zero), an exercise plays (Begin at its full length); [actions] are the workout's actions in order.
 */
fun sessionStateOf(
    ui: app.model.type.WorkoutPlayUiState,
    actions: List<workout2.WorkoutPlayAction>,
    pausedByBack: Boolean,
): WorkoutSessionState {
    val play = ui.playAction
    val phase = when (ui.playType) {
        app.model.type.PlayType.Preview -> SessionPhase.Countdown
        app.model.type.PlayType.Exercise -> SessionPhase.Playing
        else -> SessionPhase.Idle
    }
    val status: SessionStatus = when {
        ui.finished -> SessionStatus.Finished
        ui.paused -> if (pausedByBack) SessionStatus.Paused.Back else SessionStatus.Paused.User
        phase == SessionPhase.Countdown -> when {
            ui.countdownTime >= play.previewTime -> SessionStatus.Countdown.Ready
            ui.countdownTime > 0 -> SessionStatus.Countdown.Counting
            else -> SessionStatus.Countdown.Start
        }
        ui.countdownTime >= play.exerciseTime -> SessionStatus.Playing.Begin
        else -> SessionStatus.Playing.Running
    }
    val sessionActions = actions.map {
        val action = it.action
        SessionAction(SessionExercise(action.name, action.exerciseCal, action.exerciseDuration.takeIf { d -> d > 0 } ?: it.exerciseTime.coerceAtLeast(1)))
    }
    val countdown = phase == SessionPhase.Countdown
    return WorkoutSessionState(
        status = status,
        phase = phase,
        position = play.actionIndex,
        actions = sessionActions,
        countdownLeft = if (countdown) ui.countdownTime else -1,
        countdownTotal = if (countdown) play.previewTime else 0,
        playLeft = if (phase == SessionPhase.Playing) ui.countdownTime else -1,
        playTotal = if (phase == SessionPhase.Playing) play.exerciseTime else 0,
    )
}
