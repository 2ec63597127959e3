package app.backpress

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

/**
 * androidx.activity's OnBackPressedCallback with its handlers under the code's names
 * (onBackPressed = handleOnBackPressed, onBackStarted/Progressed/Cancelled = handleOnBack*).
 */
abstract class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    /**
     * Read-only view of the inherited isEnabled, which is still where the flag is set.
     */
    val enabled: Boolean get() = isEnabled

    abstract fun onBackPressed()
    open fun onBackStarted(backEvent: BackEventCompat) {}
    open fun onBackProgressed(backEvent: BackEventCompat) {}
    open fun onBackCancelled() {}

    final override fun handleOnBackPressed() = onBackPressed()
    final override fun handleOnBackStarted(backEvent: BackEventCompat) = onBackStarted(backEvent)
    final override fun handleOnBackProgressed(backEvent: BackEventCompat) = onBackProgressed(backEvent)
    final override fun handleOnBackCancelled() = onBackCancelled()
}
