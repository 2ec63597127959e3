// Library name: source.MediaSource is Media3's MediaSource; the constructor call in compiled form is
// ProgressiveMediaSource's (item, data source factory, extractor factory, DRM, load-error policy,
// loading check interval, download executor), built through its public Factory.
package source

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

typealias MediaSource = androidx.media3.exoplayer.source.MediaSource

/** [loadErrorPolicy]: a LoadErrorHandlingPolicy, else the app's merged default policy (LogSink(7)). */
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
fun MediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    extractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadErrorPolicy: Any,
    continueLoadingCheckIntervalBytes: Int,
    downloadExecutor: Any?,
): MediaSource = ProgressiveMediaSource.Factory(
    dataSourceFactory,
    extractorFactory,
    DrmSessionManagerProvider { drmSessionManager },
    loadErrorPolicy as? LoadErrorHandlingPolicy ?: DefaultLoadErrorHandlingPolicy(),
    continueLoadingCheckIntervalBytes,
).createMediaSource(mediaItem)
