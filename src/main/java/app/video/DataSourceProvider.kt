package app.video

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/** Sets a video source of some type on an extractor or a metadata retriever. */
interface DataSourceProvider {
    @Throws(IOException::class)
    fun setExtractorSource(extractor: MediaExtractor, source: Any)

    fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any)
}
