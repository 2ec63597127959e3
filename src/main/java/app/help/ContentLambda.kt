/*
 * Shows a video at a fixed aspect ratio, playing a cached local file when the cache returns a
 * non-empty path for the URL and streaming from the URL otherwise. A flat rounded placeholder
 * covers the player until the player's onReady callback clears a remembered loading flag. Both the
 * cache lookup and the flag are remembered, so recomposition neither repeats the lookup nor brings
 * the placeholder back.
 */
package app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cache.VideoCache
import app.media.FileMediaSource
import app.media.VideoSource as MediaSource
import app.media.UrlMediaSource
import app.video.VideoPlayer

class ContentLambda(private val videoUrl: String) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.4502164f),
            contentAlignment = Alignment.Center
        ) {
            // The lookup runs once for this composition slot, so if the video is cached later,
            // this instance keeps the value it first read.
            val cachedPath = remember { VideoCache.getCachedPath(videoUrl) }
            // Starts true so the placeholder shows from the first frame, and only onReady sets it
            // false, which recomposes without the placeholder.
            val isLoading = remember { mutableStateOf(true) }
            // prefer the locally resolved path, fall back to the url
            val source: MediaSource =
                if (!cachedPath.isNullOrEmpty()) FileMediaSource(cachedPath) else UrlMediaSource(videoUrl)
            // Emitted before the placeholder, so the placeholder, coming later in the same Box,
            // draws on top of the player.
            VideoPlayer(
                modifier = Modifier.fillMaxSize(),
                source = source,
                autoPlay = true,
                backgroundColor = Color.White,
                onReady = { isLoading.value = false }
            )
            // If onReady never fires, the placeholder stays over the player for good.
            if (isLoading.value) {
                Box(
                    Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxSize()
                        .background(Color(0xFFEAEBEF), RoundedCornerShape(8.dp))
                )
            }
        }
    }

}
