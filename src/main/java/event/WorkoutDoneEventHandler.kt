package event

import androidx.lifecycle.Observer
import app.subscribe2.SwitchFunction1

/**
 * The workout-done pages' observers: kind 10 (the clock-in page, on AchievementManager.emptyQueueSignal) and 11 (the
 * encourage page, on its view model's cache) run SwitchFunction1's bodies of the same kinds for the page.
 */
class WorkoutDoneEventHandler(val fragment: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        SwitchFunction1(fragment, kind).invoke(value)
    }
}
