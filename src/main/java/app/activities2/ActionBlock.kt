/*
 * Carries one play-screen control as a no-argument function, so WorkoutPlayViewModel.handleIntent
 * can hand it to runThrottled: kind 0 is previous, 1 next, 2 the play/pause toggle and 3 pause.
 * Each branch acts through the owner's sessionController and SoundManager.
 */
package app.activities2

import app.analytics.workout.WorkoutAnalytics
import app.model.type.TrainingState
import app.model.type.PlayType
import app.workout.review.SoundManager

class ActionBlock(
    val owner: WorkoutPlayViewModel,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Queued and playing sounds are dropped before the step changes, so prompts from
                // the step being left don't carry over.
                SoundManager.clearQueue()
                SoundManager.getSoundPlayer().stop()
                owner.sessionController.movePrevious()
            }

            1 -> {
                SoundManager.clearQueue()
                SoundManager.getSoundPlayer().stop()
                // userInitiated is true here; the Skip intent in handleIntent moves next with
                // false.
                owner.sessionController.moveNext(userInitiated = true)
            }

            2 -> {
                with(owner) {
                    val trainingState = uiStateHolder.holder.state.value.trainingState
                    if (trainingState == TrainingState.Playing) {
                        // Sampling comes before the pause, so the span played up to now is still
                        // credited to the current action.
                        sampleStatisticsPlayback()
                        if (uiStateHolder.holder.state.value.playType == PlayType.Exercise) {
                            sessionController.session?.pause()
                        }
                        sessionController.pause()
                    } else {
                        // Resuming refreshes the session timer and clears segmentEnded before the
                        // task starts again.
                        sessionController.session?.run {
                            updateTimer()
                            segmentEnded = false
                        }
                        // While a skip is pending, nothing is restarted or tracked here.
                        if (!sessionController.skipRequested) {
                            WorkoutAnalytics.trackActionEvent(
                                "Workout_PlayPage_Action_Resume",
                                sessionController.uiState
                            )
                            sessionController.currentTask?.start(false)
                        }
                    }
                }
            }

            3 -> {
                with(owner) {
                    sampleStatisticsPlayback()
                    if (uiStateHolder.holder.state.value.playType == PlayType.Exercise) {
                        sessionController.session?.pause()
                    }
                    sessionController.pause()
                }
            }

            else -> {
                owner.player.play()
                owner.player.pause()
            }
        }
    }
}
