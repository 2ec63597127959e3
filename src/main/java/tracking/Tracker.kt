package tracking

import session.SessionIds

/** The tracking SDK's client under the name ResourceHolder's kind 9 imports (it holds the tracker and its current session). */
typealias Tracker = tracker.Tracker

/** The tracker's current session id (null while no session is open). */
fun Tracker.current(): String? = SessionIds.current()
