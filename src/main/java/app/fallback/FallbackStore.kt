package app.fallback

import app.primary.TimestampStore
import app.tracking.TimestampTracker

/** The fallback store of the last-workout timestamp (chosen while app.feature.FeatureSwitch is off). */
class FallbackStore : TimestampStore {
    override val tracker: Any = TimestampTracker()

    companion object {
        @JvmStatic
        val instance = FallbackStore()
    }
}
