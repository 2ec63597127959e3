/*
 * A zero-argument callable over one MutableState, with kind choosing the action. Most kinds write
 * false, true, null or a setting-panel value and return Unit. Others toggle the flag, stop music,
 * call a function held in the state, test a list of flags or return the state's value.
 */
package app.plan.ui

import androidx.compose.runtime.MutableState
import app.boost.BoostManager
import app.compose.updateValue
import app.dialog.showDialog
import app.plan.ui.PlanExpireDialog as PlanExpireDialogFragment
import myplanui.SettingPanel as EntryFlag
import app.workout2.MusicType as MusicPlaybackState
import stateflow.updateState
import app.workout2.MusicPlayer
import app.workout3.WorkoutSettings
import app.main.actions.g_2
import app.main.actions.i_2

/**
 * What the state holds depends on kind. Kind 3 and unlisted kinds need a Boolean, 22 and 26 need a
 * function, and 27 needs a List<Boolean>; any other content makes the cast throw.
 */
class StateAction(
    private val state: MutableState<Any?>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            state.value = false

            Unit
        }

        1 -> {
            // The toggle runs only when BoostManager reports an active path; otherwise the expire
            // dialog opens and the state is left unchanged.
            val action = StateAction(state, 3)
            if (BoostManager.hasActivePath()) {
                action.invoke()
            } else {
                PlanExpireDialogFragment().showDialog()
            }

            Unit
        }

        2 -> {
            state.value = false

            Unit
        }

        3 -> {
            // Throws if the state holds null, because null cannot be cast to Boolean.
            state.value = !(state.value as Boolean)

            Unit
        }

        4 -> {
            state.value = null

            Unit
        }

        5 -> {
            // Kinds 5, 6 and 7 each select a different setting panel by storing its entry in the
            // state.
            state.value = EntryFlag.PhysicalLimitations

            Unit
        }

        6 -> {
            state.value = EntryFlag.WorkoutDuration

            Unit
        }

        7 -> {
            state.value = EntryFlag.MuscleGroups

            Unit
        }

        8 -> {
            state.value = null

            Unit
        }

        9 -> {
            state.value = null

            Unit
        }

        10 -> {
            state.value = false

            Unit
        }

        11 -> {
            state.value = true

            Unit
        }

        12 -> {
            state.value = true

            Unit
        }

        13 -> {
            state.value = true

            Unit
        }

        14 -> {
            state.value = false

            Unit
        }

        15 -> {
            // Writes false through updateValue instead of assigning value directly.
            state.updateValue(false)

            Unit
        }

        16 -> {
            // With no player, the pause is skipped and the flag is still cleared.
            MusicPlayer.player?.pause()
            state.value = false

            Unit
        }

        17 -> {
            // Music is turned off in the saved settings, the player and the UI state; with no
            // player, the UI duration becomes 0.
            WorkoutSettings.detailMusicType = "none"
            WorkoutSettings.musicEnable = false
            MusicPlayer.player?.pause()
            MusicPlayer.uiState.updateState(null, MusicPlayer.uiState.value.copy(
                musicType = MusicPlaybackState.NoMusic,
                isPlaying = false,
                durationMs = MusicPlayer.player?.duration ?: 0L
            ))
            // The state is cleared only after the music UI state has been updated.
            state.value = false

            Unit
        }

        18 -> {
            state.value = true

            Unit
        }

        19 -> {
            state.value = false

            Unit
        }

        20 -> {
            state.value = false

            Unit
        }

        21 -> {
            state.value = false

            Unit
        }

        // Passes the stored function to g_2 and returns its result.
        22 -> g_2(state.value as (Any?) -> Unit)

        23 -> {
            state.value = true

            Unit
        }

        24 -> {
            state.value = false

            Unit
        }

        25 -> {
            state.value = true

            Unit
        }

        // Calls the function held in the state and returns its result.
        26 -> (state.value as () -> i_2).invoke()

        // True when the first two entries are both set
        27 -> {
            val selectedExperienceIds = state.value as List<Boolean>
            // For example, [true, true, false] gives true and [true, false] gives false; a list
            // shorter than 2, including an empty one, gives false.
            if (selectedExperienceIds.size >= 2) {
                selectedExperienceIds
                    .subList(0, 2).all {
                        it
                    }
            } else {
                false
            }
        }

        28 -> {
            if (state != null) {
                // Returns the current value unchanged, whatever its type.
                state.value
            } else {
                null
            }
        }

        else -> state.value as Boolean
    }
}
