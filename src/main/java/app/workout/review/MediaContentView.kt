package app.workout.review

import android.content.Context
import android.widget.FrameLayout

/** A view that shows a media content and tells when it is ready (TextActionCoroutine kind 9 runs [onContentReady]; no
 *  caller builds that kind: A READING). */
class MediaContentView(context: Context) : FrameLayout(context) {
    var onContentReady: (() -> Unit)? = null
}
