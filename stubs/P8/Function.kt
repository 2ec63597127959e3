// Library name: Guava's Function under the short name P8.f_2 (apply), as app.workout.review.PlayerCallback implements
// it: the player builder's analytics collector factory (a Clock to a DefaultAnalyticsCollector).
package P8

typealias f_2 = com.google.common.base.Function<Any?, Any?>
