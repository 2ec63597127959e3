// Library name: Media3's Timeline.Period.
package playback

typealias PeriodInfo = androidx.media3.common.Timeline.Period
