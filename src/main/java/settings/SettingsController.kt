package settings

/**
 * The crash-report settings that app.events2.EventFileStore reads: how many events one session keeps
 * (getSettings().sessionLimits.maxEvents).
 */
class SettingsController(private val settings: Settings) {
    fun getSettings(): Settings = settings

    class Settings(@JvmField val sessionLimits: SessionLimits)

    class SessionLimits(@JvmField val maxEvents: Int)
}
