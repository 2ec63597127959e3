/*
 * Shows one workout feedback at a time in a full-size FrameLayout that hosts a ComposeView. The
 * overlay is driven by a state holder of FeedbackPresentation. show() primes a new state, makes
 * the view visible and posts a delayed runnable. startPlayback moves a primed state to Playing
 * once its generation still matches and, for exercise feedback, a control frame for the current
 * orientation has been set. scheduleHide then posts an early body-finished runnable and the hide
 * runnable. Each new state and each reset raises the generation, so delayed work and late frame
 * updates tied to older feedback are ignored. Companion helpers build the accessibility
 * description and the texts.
 */
package app.workout.review

import M0.*
import android.content.Context
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.callbacks.DelayedRunnable
import app.util9.AppUtils as LocalizedStrings
import app.ui2.StringResources
import app.util5.ColorRounding
import workout2.FeedbackType2
import workout2.MilestoneIcons
import workout2.WorkoutFeedback
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import androidx.compose.runtime.currentComposer

class FeedbackOverlayView(context: Context) : FrameLayout(context) {
    /**
     * Holds the posted early runnable so a new show, a reschedule or a reset can cancel it.
     */
    var pendingHide: DelayedRunnable? = null
    var onBodyFinished: (() -> Unit)? = null
    /**
     * Uptime in milliseconds at which the current hide is due.
     */
    var hideAtMillis: Long = 0L
    var hideScheduledAt: Long? = null
    var onStarted: (() -> Unit)? = null
    var onFinished: (() -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    val state = M0.b_2.u(initialState()) as androidx.compose.runtime.MutableState<FeedbackPresentation>
    /**
     * Control frames are in dp and stay null until layout reports one; exercise playback waits for
     * the frame of the current orientation.
     */
    val portraitControlFrame = M0.b_2.u(null as FeedbackControlFrame?)

    val landscapeControlFrame = M0.b_2.u(null as FeedbackControlFrame?)
    val landscapeTextFrame = M0.b_2.u(null as FeedbackControlFrame?)

    val hideRunnable = PresenterRunnable(this, 0)
    val showRunnable = PresenterRunnable(this, 1)

    companion object {
        private const val MIN_DENSITY = 0.1f

        @JvmStatic
        fun describe(feedback: WorkoutFeedback): String {
            val type = feedback.type
            val calories = feedback.calories
            return when (type) {
                FeedbackType2.Exercise -> formatSeconds(calories)
                FeedbackType2.Milestone -> {
                    val (title, body) = titleAndBodyFor(feedback, ColorRounding.roundToInt(calories))
                    if (feedback.isFullCombo) {
                        StringResources.getString(2131952304, title, body)
                    } else {
                        StringResources.getString(2131952303, feedback.completedCount, title, body)
                    }
                }
            }
        }

        @JvmStatic
        fun formatSeconds(value: Float): String {
            // Using value.toString() keeps float artefacts out of the decimal. Values round to two
            // places half up and lose trailing zeros, so 12.50 shows as 12.5 and 3.0 as 3. Zero is
            // rebuilt with scale 0 so it prints as 0.
            val decimal = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP)
            val cleanDecimal = if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()
            var text = cleanDecimal.toPlainString()
            val separator = DecimalFormatSymbols.getInstance().decimalSeparator
            // Swaps in the locale separator, so 12.5 becomes 12,5 where the comma is used.
            if (separator != '.') {
                text = text.replace('.', separator)
            }
            return StringResources.getString(2131952323, text)
        }

        @JvmStatic
        fun titleAndBodyFor(feedback: WorkoutFeedback, calories: Int): Pair<String, String> {
            // A full combo overrides copyId. Ids 1 to 6 have their own string pairs, and any other
            // id falls back to a shared pair.
            if (feedback.isFullCombo) {
                return Pair(LocalizedStrings.getLocalizedString(2131952308), StringResources.getString(2131952306, calories))
            }
            return when (feedback.copyId) {
                1 -> Pair(LocalizedStrings.getLocalizedString(2131952316), StringResources.getString(2131952309, calories))
                2 -> Pair(LocalizedStrings.getLocalizedString(2131952317), StringResources.getString(2131952310, calories))
                3 -> Pair(LocalizedStrings.getLocalizedString(2131952318), StringResources.getString(2131952311, calories))
                4 -> Pair(LocalizedStrings.getLocalizedString(2131952319), StringResources.getString(2131952312, calories))
                5 -> Pair(LocalizedStrings.getLocalizedString(2131952320), StringResources.getString(2131952313, calories))
                6 -> Pair(LocalizedStrings.getLocalizedString(2131952321), StringResources.getString(2131952314, calories))
                else -> Pair(LocalizedStrings.getLocalizedString(2131952322), StringResources.getString(2131952315, calories))
            }
        }
    }

    init {
        // Transparent compose host. The overlay itself starts hidden but clickable, so while
        // visible it takes touches that would reach views below.
        val componentView = ComposeView(context).apply {
            setBackgroundColor(0)
            setViewCompositionStrategy(z1.a0_2.e)
            setContent {
                hh.ComposeLambda(this@FeedbackOverlayView, 11).invoke(currentComposer, 0)
            }
        }

        visibility = View.GONE
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        addView(componentView, LayoutParams(-1, -1))
    }

    fun startPlayback(generation: Int) {
        val currentState = state.value
        // Acts only for the current generation while visible, primed and holding feedback; calls
        // from earlier shows or repeat calls return.
        if (visibility != View.VISIBLE || currentState.generation != generation ||
            currentState.phase != FeedbackPhase.Primed || currentState.feedback == null) {
            return
        }

        val feedbackType = currentState.feedback.type
        // A view wider than tall uses the landscape frame.
        val controlFrame = if (width > height) landscapeControlFrame.value else portraitControlFrame.value

        // Exercise feedback needs a measured control frame before it can start
        if (feedbackType == FeedbackType2.Exercise && controlFrame == null) {
            return
        }

        // The pending delayed runnable is cancelled because playback starts now, whichever caller
        // got here first.
        removeCallbacks(showRunnable)
        state.value = currentState.copy(
            phase = FeedbackPhase.Playing,
            startedAtMillis = android.os.SystemClock.uptimeMillis(),
            elapsedMillis = 0L
        )
        onStarted?.invoke()
        // Uses the duration set by show: 1750 ms for exercise feedback, 2500 ms otherwise.
        scheduleHide(currentState.durationMillis)
    }

    fun createState(
        feedback: WorkoutFeedback,
        phase: FeedbackPhase,
        elapsedMillis: Long,
        durationMillis: Long
    ): FeedbackPresentation {
        // For phases other than Primed, the start time is back-dated by elapsed time: 400 ms
        // elapsed at uptime 10000 gives 9600. The generation is one above the current one.
        val calories = ColorRounding.roundToInt(feedback.calories)
        val (title, body) = titleAndBodyFor(feedback, calories)
        return FeedbackPresentation(
            feedback = feedback,
            phase = phase,
            startedAtMillis = if (phase == FeedbackPhase.Primed) 0L else android.os.SystemClock.uptimeMillis() - elapsedMillis,
            elapsedMillis = elapsedMillis,
            durationMillis = durationMillis,
            generation = state.value.generation + 1,
            smallCalories = formatSeconds(feedback.calories),
            title = title,
            description = body,
            calorieValue = calories.toString(),
            calorieUnit = LocalizedStrings.getLocalizedString(2131953164)
        )
    }

    fun completeIfCurrent() {
        // Body-finished fires first if playing. The second check catches a callback that reset or
        // replaced the feedback. onFinished is captured before reset clears it.
        if (visibility != View.VISIBLE) return
        val generation = state.value.generation
        fireBodyFinishedIfCurrent(generation)
        if (visibility != View.VISIBLE || state.value.generation != generation) return
        val finishedCallback = onFinished
        reset()
        finishedCallback?.invoke()
    }

    fun reset() {
        // Cancels all posted work and drops every callback. The generation is raised rather than
        // set back to 0, so runnables checked against the old generation do nothing.
        pendingHide?.let(::removeCallbacks)
        pendingHide = null
        onBodyFinished = null
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        hideAtMillis = 0L
        hideScheduledAt = null
        onStarted = null
        onFinished = null
        state.value = initialState().copy(generation = state.value.generation + 1)
        contentDescription = null
        visibility = View.GONE
    }

    fun fireBodyFinishedIfCurrent(generation: Int) {
        val currentState = state.value
        if (visibility != View.VISIBLE || currentState.phase != FeedbackPhase.Playing || currentState.generation != generation) {
            return
        }
        // Cleared before invoking, so it fires at most once per show.
        val callback = onBodyFinished
        onBodyFinished = null
        callback?.invoke()
    }

    fun scheduleHide(delayMillis: Long) {
        // A delay of at least 1 ms is kept, so 0 or negative input still posts a hide.
        val duration = delayMillis.coerceAtLeast(1L)
        removeCallbacks(hideRunnable)
        hideScheduledAt = null
        hideAtMillis = android.os.SystemClock.uptimeMillis() + duration

        pendingHide?.let(::removeCallbacks)
        pendingHide = null

        val currentState = state.value
        if (currentState.feedback != null && onBodyFinished != null) {
            // The body-finished callback fires 500 ms before the feedback ends
            val fireTime = currentState.durationMillis - 500L
            val hideIfCurrent = DelayedRunnable(this, currentState.generation, 6)

            pendingHide = hideIfCurrent
            // Counts from the state's elapsed time. With 1750 ms duration and 0 elapsed, the early
            // runnable fires after 1250 ms. If that point has passed, it posts with 0.
            val delayUntilFire = (fireTime - currentState.currentElapsedMillis()).coerceAtLeast(0L)
            postDelayed(hideIfCurrent, delayUntilFire)
        }

        postDelayed(hideRunnable, duration)
    }

    fun show(
        feedback: WorkoutFeedback,
        onStarted: () -> Unit,
        onBodyFinished: () -> Unit,
        onFinished: () -> Unit
    ) {
        // Milestones are normalized first. All work posted by a previous show is cancelled before
        // the callbacks are replaced.
        val displayFeedback = MilestoneIcons.normalizeMilestone(feedback)
        pendingHide?.let(::removeCallbacks)
        pendingHide = null
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)

        this.onStarted = onStarted
        this.onBodyFinished = onBodyFinished
        this.onFinished = onFinished
        visibility = View.VISIBLE
        contentDescription = describe(displayFeedback)

        // Exercise feedback lasts 1750 ms and other feedback 2500 ms. The primed state starts with
        // 0 elapsed, and the posted runnable waits 500 ms.
        val duration = if (displayFeedback.type == FeedbackType2.Exercise) 1750L else 2500L
        val nextState = createState(displayFeedback, FeedbackPhase.Primed, 0L, duration)
        state.value = nextState
        postDelayed(showRunnable, 500L)
    }

    private fun initialState() = FeedbackPresentation(
        feedback = null,
        phase = FeedbackPhase.Hidden,
        startedAtMillis = 0L,
        elapsedMillis = 0L,
        durationMillis = 0L,
        generation = 0,
        smallCalories = "",
        title = "",
        description = "",
        calorieValue = "",
        calorieUnit = ""
    )

    /**
     * Converts px to dp by dividing by density, floored at 0.1 so a zero density never divides by
     * zero; left 300 px at density 3 becomes 100 dp.
     */
    fun toDp(frame: RectF): FeedbackControlFrame {
        val metrics = resources.displayMetrics
        val density = metrics.density.coerceAtLeast(MIN_DENSITY)
        return FeedbackControlFrame(
            frame.left / density,
            frame.top / density,
            frame.width() / density,
            frame.height() / density
        )
    }

    override fun onDetachedFromWindow() {
        // Resets on detach so no posted runnable or callback runs for a detached view.
        reset()
        super.onDetachedFromWindow()
    }

    fun setSmallLandscapeControlFrame(frame: RectF?) {
        // A new frame may start a primed feedback that was waiting for it; setting the text frame
        // never does.
        landscapeControlFrame.value = frame?.let { toDp(it) }
        val currentControlFrame = landscapeControlFrame.value
        if (currentControlFrame != null) {
            startPlayback(state.value.generation)
        }
    }

    fun setSmallLandscapeTextFrame(frame: RectF?) {
        landscapeTextFrame.value = frame?.let { toDp(it) }
    }

    fun setSmallPortraitControlFrame(frame: RectF?) {
        portraitControlFrame.value = frame?.let { toDp(it) }
        if (portraitControlFrame.value != null) {
            startPlayback(state.value.generation)
        }
    }
}
