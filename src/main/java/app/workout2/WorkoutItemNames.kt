package app.workout2

import app.workout.review.TitleWithParrotKeyItem

/** A workout detail list row (a set header or an action) under the name WorkoutItemContent kind 0 casts its items to. */
typealias ListenerRegistration = ListItem

/** The title's text key under the name WorkoutItemContent reads. */
val TitleWithParrotKeyItem.parrotKey: String get() = titleParrotKey

/** A composable slot's call (Function3.invoke: scope, composer, changed) under the name WorkoutItemContent kind 1 calls. */
fun functions.ContentSlot.render(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(scope, composer, changed)
