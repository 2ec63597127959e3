package app.primary

import app.tracking.TimestampTracker

/** A store of the last-workout timestamp: its tracker (AutoEventSetupRunnable kind 0 updates the chosen store's). */
interface TimestampStore {
    val tracker: Any
}

/** The primary store of the last-workout timestamp (chosen while app.feature.FeatureSwitch is on). */
class PrimaryStore : TimestampStore {
    override val tracker: Any = TimestampTracker()

    companion object {
        @JvmStatic
        val instance = PrimaryStore()
    }
}
