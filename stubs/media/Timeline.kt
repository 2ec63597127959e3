// Library names: media.Timeline is Media3's Timeline and media.Window2 its Window (PlayerDelegate's seek and
// window readers call their public members: getNextWindowIndex, getPreviousWindowIndex, getWindow,
// getPeriodPositionUs, getIndexOfPeriod, isDynamic, isLive(), isSeekable, durationUs, defaultPositionUs).
package media

typealias Timeline = androidx.media3.common.Timeline
typealias Window2 = androidx.media3.common.Timeline.Window
