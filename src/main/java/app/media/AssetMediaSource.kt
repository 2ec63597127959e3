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

data class AssetMediaSource(
    @JvmField val path: String
) : ImageSource() {
    override fun toPainter(context: Context): MediaSource {
        val renderersFactory = DefaultDataSourceFactory(context)
        // The second factory is built on top of the first, passed as its base factory.
        val playerFactory = DefaultDataSourceFactory(context, renderersFactory)

        val audio = DefaultExtractorsFactory()
        val playerFactory2 = Disposable(audio, 2)
        val renderersFactory2 = LogSink(7)
        val mediaItem = MediaItem.fromUri("asset://android_asset/$path")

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
            // An asset is addressed as a descriptor plus start offset and length; use closes the
            // AssetFileDescriptor once the retriever has been given it.
            context.assets.openFd(path).use { fd ->
                retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            // With no duration metadata the frame time is 0. Example: "12500" ms gives 12,500,000
            // µs. OPTION_CLOSEST takes the frame nearest that time, which need not be a sync
            // frame.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // Frame at the end of the clip; duration is in ms, the frame time in µs.
            retriever.getFrameAtTime(duration * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            // Any failure while opening, reading metadata or grabbing the frame ends here and
            // yields null instead of a bitmap.
            e.printStackTrace()
            null
        } finally {
            // Runs on both the success and the failure path, so the retriever is always released.
            retriever.release()
        }
    }

    override fun toString(): String = "Asset(path=$path)"
}
