package dispatch

import app.guide4.AppLogger

/** Logs a page's event with its parameters (MyPlanDetailFunction1's action explanation view), as the app logs its events. */
fun ScreenTracker.logArrayMap(eventName: String, params: Map<String, Any?>) = AppLogger.logEvent(eventName, params)
