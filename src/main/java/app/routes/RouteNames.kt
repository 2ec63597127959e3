package app.routes

import app.compose2.Question2
import app.compose2.routeByName

/** The guide's steps by the id a viewed page is tracked under, its route label (app.actions.StateGetter kind 10). */
val routesByTrackId: Map<String, Question2> get() = routeByName
