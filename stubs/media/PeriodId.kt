// Library name: Media3's MediaSource.MediaPeriodId.
package media

typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
