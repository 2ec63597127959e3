package events

import dispatch.ScreenTracker

/** A callback told of an event with the list of names it concerns (app.compose3.NotificationHandler opens a permission dialog on it). */
interface EventCallback {
    fun onEvent(source: ScreenTracker, events: ArrayList<String?>)
}
