package app.feature

/**
 * The switch that picks the primary store over the fallback one for the workout timestamp (AutoEventSetupRunnable kind 0);
 * off until the app turns it on.
 */
object FeatureSwitch {
    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
