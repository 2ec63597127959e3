package app.startup

/**
 * Told when the application's start-up work may run: app.handler.MultiTypeHandler's application
 * kind fetches the upgrade config and starts the user's rights, boost and config syncs.
 */
interface Listener {
    fun initializeApp()
}
