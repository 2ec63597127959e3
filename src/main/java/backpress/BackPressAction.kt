package backpress

import androidx.activity.OnBackPressedCallback

/**
 * The back-press handlers of the workout-done pages, registered for the view's lifecycle. Kinds 5 (muscle review), 6
 * (clock-in) and 7 (encourage) capture nothing: they take the back press so that it does not leave the page, and do nothing with it.
 */
class BackPressAction(val kind: Int) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
    }
}
