package app.attribution

import analytics.Analytics
import app.startup.BaseApplication

/** The application's event logger (analytics.Analytics), as the AppsFlyer callbacks reach it. */
@Suppress("UnusedReceiverParameter")
fun BaseApplication.getAnalytics(): Analytics? = Analytics

/** Logs an event whose parameters come from AppsFlyer's map (nullable keys; an entry without a key is left out). */
fun Analytics.logEvent(name: String, params: Map<String?, Any?>) {
    val named = LinkedHashMap<String, Any?>()
    for ((key, value) in params) if (key != null) named[key] = value
    logEvent(name, named)
}
