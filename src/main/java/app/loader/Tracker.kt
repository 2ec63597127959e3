package app.loader

/** Marks its start time once (refresh). */
interface Tracker {
    fun refresh()
}
