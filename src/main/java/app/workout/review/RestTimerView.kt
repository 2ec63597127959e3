package app.workout.review

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.media3.common.Player

/**
 * The rest countdown laid over the workout's rest screen (FeedbackActionHandler builds it as CountdownFrameLayout;
 * hh.ComposeLambda draws it as S1: kind 12 the custom rest text, kind 13 the relaxation video). [f] holds what it
 * shows: the text's state or the player. The callbacks are the owner's (SkipTimeCallback / PlaybackEventDispatcher
 * run them).
 */
class RestTimerView : MediaContentView {
    /** The countdown's formatted text; the owner copies the main timer's text into it on each tick. */
    @JvmField
    val timeText: MutableState<Any?> = mutableStateOf("")

    @JvmField
    val f: Any

    var onAddTime: (() -> Unit)? = null
    var onSkip: (() -> Unit)? = null
    var onContentFailure: (() -> Unit)? = null

    private val composeView = ComposeView(context).also { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }

    constructor(context: Context, message: String) : super(context) {
        f = mutableStateOf<Any?>(message)
        composeView.setContent { hh.ComposeLambda(this@RestTimerView, 12).invoke(currentComposer, 0) }
    }

    constructor(context: Context, player: Player) : super(context) {
        f = player
        composeView.setContent { hh.ComposeLambda(this@RestTimerView, 13).invoke(currentComposer, 0) }
    }
}

/** The names that FeedbackActionHandler and hh.ComposeLambda give the same view and its callbacks. */
typealias CountdownFrameLayout = RestTimerView
typealias S1 = RestTimerView
typealias R1_2 = SkipTimeCallback
typealias T1_2 = PlaybackEventDispatcher

/** The Java-style setter that FeedbackActionHandler calls on the countdown's text state. */
fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}
