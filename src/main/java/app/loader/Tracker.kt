package app.loader

/** Marks its start time once (refresh) and tells a timestamp. */
interface Tracker {
    fun refresh()
    fun getTimestamp(): Long
}
