/*
 * Exposes media at a URL string as an ImageSource. toPainter parses the string into a Uri and
 * wraps the resulting MediaItem, with newly built data source and extractor factories, in a
 * MediaSource. toBitmap hands the same string to MediaMetadataRetriever and returns the frame
 * closest to the end of the clip, or null when anything fails.
 */
package app.media

import source.MediaSource

import app.sorting.Disposable

import app.debug.LogSink

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

import androidx.media3.common.MediaItem


import androidx.media3.datasource.DefaultDataSourceFactory

import drm.DrmDefaults
import androidx.media3.extractor.DefaultExtractorsFactory

data class UrlMediaSource(@JvmField val url: String) : ImageSource() {
    override fun toPainter(context: Context): MediaSource {
        val renderersFactory = DefaultDataSourceFactory(context)
        // Built with the first factory as its base factory.
        val playerFactory = DefaultDataSourceFactory(context, renderersFactory)
        val audio = DefaultExtractorsFactory()
        val playerFactory2 = Disposable(audio, 2)
        val renderersFactory2 = LogSink(7)
        // Uri.parse does not validate the string; a malformed URL surfaces only when the media is
        // loaded.
        val mediaItem = MediaItem.fromUri(Uri.parse(url))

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
            // Any exception thrown here, including one for an unreachable or unreadable source, is
            // caught below and gives null.
            retriever.setDataSource(url)
            // Missing duration metadata means a frame at time 0. Example: 30000 ms becomes
            // 30,000,000 µs, and OPTION_CLOSEST takes the frame nearest that point, sync frame or
            // not.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // Frame at the end of the clip; duration is in ms, the frame time in µs.
            retriever.getFrameAtTime(duration * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Released on both paths, after the frame has been returned or the failure handled.
            retriever.release()
        }
    }

    override fun toString(): String = "Url(url=$url)"
}
