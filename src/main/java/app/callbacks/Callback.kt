package app.callbacks

/** Takes numbered events with their data (AnalyticsBridge: events 6 to 8 carry a Throwable). */
interface Callback {
    fun onEvent(event: Int, data: Any?)
}
