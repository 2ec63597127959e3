// Library name: h3.x_2 is Media3's MediaItem as compiled code names it; a(uri) its fromUri (FeedbackActionHandler's rest cue).
package h3

import android.net.Uri
import androidx.media3.common.MediaItem

object x_2 {
    @JvmStatic
    fun a(uri: Uri): MediaItem = MediaItem.fromUri(uri)
}
