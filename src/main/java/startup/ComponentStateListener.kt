package startup

/**
 * Told when the app comes to the foreground (AppLifecycleTracker, first started activity). Kind 0
 * reports the "Active" audience to AccountS2sConfigManager; any other kind marks the start time and
 * posts the tracker's start events.
 */
class ComponentStateListener(val kind: Int)
