/*
 * Exposes a media file given by a path string as an ImageSource. toPainter builds a MediaSource
 * from a MediaItem made from that string, plus new data source and extractor factories. toBitmap
 * opens the same path with MediaMetadataRetriever and returns the sync frame closest to the end of
 * the clip, or null on any failure.
 */
package app.media

import source.MediaSource

import app.sorting.Disposable

import app.debug.LogSink

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import androidx.media3.common.MediaItem


import androidx.media3.datasource.DefaultDataSourceFactory

import drm.DrmDefaults
import androidx.media3.extractor.DefaultExtractorsFactory

data class FileMediaSource(@JvmField val path: String) : ImageSource() {
    override fun toPainter(context: Context): MediaSource {
        val renderersFactory = DefaultDataSourceFactory(context)
        // The second factory takes the first as its base factory.
        val playerFactory = DefaultDataSourceFactory(context, renderersFactory)
        val audio = DefaultExtractorsFactory()
        val playerFactory2 = Disposable(audio, 2)
        val renderersFactory2 = LogSink(7)
        // The string goes to fromUri unchanged, so it must be readable as a URI.
        val mediaItem = MediaItem.fromUri(path)

        return MediaSource(
            mediaItem,
            playerFactory,
            playerFactory2,
            DrmDefaults.DEFAULT,
            renderersFactory2,
            1024 * 1024,
            null
        )
    }

    override fun toBitmap(context: Context): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {

            retriever.setDataSource(path)
            // Missing duration metadata gives a frame time of 0; otherwise milliseconds times 1000
            // gives microseconds. Example: 8000 ms gives 8,000,000 µs. OPTION_CLOSEST_SYNC returns
            // the nearest sync frame, which can lie before or after that time.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // Frame at the end of the clip; duration is in ms, the frame time in µs.
            retriever.getFrameAtTime(duration * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)


        } catch (e: Exception) {
            // Every exception is swallowed after printing, and the caller sees only null.
            e.printStackTrace()
            null
        } finally {
            // Runs whether the frame was obtained or not, so the retriever is released on every
            // path.
            retriever.release()
        }
    }

    override fun toString(): String = "File(path=$path)"
}
