// Library names: Media3's LoadEventInfo, MediaLoadData and MediaSource.MediaPeriodId.
package source

typealias LoadInfo = androidx.media3.exoplayer.source.LoadEventInfo
typealias LoadData = androidx.media3.exoplayer.source.MediaLoadData
typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
