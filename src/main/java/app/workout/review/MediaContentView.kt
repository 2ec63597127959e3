package app.workout.review

import android.content.Context
import android.widget.FrameLayout

/** A view that shows a media content and tells when it is ready (TextActionCoroutine kind 9 runs [onContentReady]: the
 *  rest timer RestTimerView launches that kind once its text is shown, hh.ComposeLambda kind 12). */
open class MediaContentView(context: Context) : FrameLayout(context) {
    var onContentReady: (() -> Unit)? = null
}
