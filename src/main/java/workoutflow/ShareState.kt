package workoutflow

import app.activities2.ReviewViewModel
import java.util.WeakHashMap

/**
 * Whether a workout's result is being shared (SwitchFunction1 kind 10: the clock-in page moves on only while no share is
 * active). It is inactive until a share sets it.
 */
class ShareState {
    @Volatile
    var active: Boolean = false

    fun isActive(): Boolean = active
}

private val shareStates = WeakHashMap<ReviewViewModel, ShareState>()

/** The done flow's share state, one per view model. */
val ReviewViewModel.shareState: ShareState
    get() = synchronized(shareStates) { shareStates.getOrPut(this) { ShareState() } }
