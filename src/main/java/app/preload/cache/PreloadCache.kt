package app.preload.cache

/** The preloaded entries by key; a failed preload clears them all (PlanSuspendTask task 6). */
object PreloadCache {
    val entries = HashMap<String, Any?>()
}
