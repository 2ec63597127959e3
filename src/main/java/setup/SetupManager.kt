package setup

/** How the app's set-up runs; SingletonProvider 0 configures DEFAULT. */
enum class SetupMode { DEFAULT }

/** Holds the set-up mode that configure() was last given. */
object SetupManager {
    var mode: SetupMode? = null
        private set

    fun configure(mode: SetupMode) {
        this.mode = mode
    }
}
