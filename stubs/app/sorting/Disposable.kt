// Stand-in for a Media3 internal: ProgressiveMediaSource.Factory's lambda that makes a
// ProgressiveMediaExtractor from an ExtractorsFactory (kind 2), merged into the app as
// app.sorting.Disposable.
package app.sorting

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory

@UnstableApi
class Disposable(
    private val extractorsFactory: ExtractorsFactory,
    private val kind: Int,
) : ProgressiveMediaExtractor.Factory {
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(extractorsFactory)
}
