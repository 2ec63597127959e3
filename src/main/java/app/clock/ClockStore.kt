package app.clock

/** The SDK's store as the session binder reads it: the beat maps that a feedback submission carries. */
interface ClockStore {
    fun beatMaps(): Any?
}
