// Library names: Media3's AnalyticsCollector; onLoadEvent(window, period, info, data, retryCount) is its onLoadStarted
// (Media3 1.5.1's form has no retry count).
package analytics

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

typealias AnalyticsCollector = androidx.media3.exoplayer.analytics.AnalyticsCollector

@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
fun androidx.media3.exoplayer.analytics.AnalyticsCollector.onLoadEvent(
    windowIndex: Int,
    periodId: MediaSource.MediaPeriodId?,
    info: LoadEventInfo,
    data: MediaLoadData,
    retryCount: Int,
) = onLoadStarted(windowIndex, periodId, info, data)
