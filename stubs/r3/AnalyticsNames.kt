// Library names: Media3's analytics (androidx.media3.exoplayer.analytics) under the short names that
// app.workout.review.PlayerCallback uses: f_2 DefaultAnalyticsCollector (made from a Clock), k_2 AnalyticsListener.
package r3

typealias f_2 = androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
typealias k_2 = androidx.media3.exoplayer.analytics.AnalyticsListener
