/*
 * Shows a rhythm-game strip: a combo counter over a rounded translucent band on the left, and a
 * track area holding a cursor icon, a BeatView and a hidden GradientOverlay. While a clock is set,
 * a Choreographer frame loop reads its time each frame and pushes it into the track. It then
 * counts how many beats of beatMap have passed, and that count is the combo. updateTrackPosition
 * places the cursor at a fraction of the track width and gives its center to the track as the
 * judge offset.
 */
package life.enerjoy.justfit.feature.workout.ui.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Choreographer
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import audio.currentTimeMs
import audio.durationMs
import beatmap.BeatMapUtils
import kotlin.math.abs
import kotlin.math.roundToInt
import life.enerjoy.justfit.R as RC
import app.beat.WorkoutRhythmRuntimeBeat as Beat
import app.beat.BeatType
import app.beat.BeatView
import app.beat.GradientOverlay
import app.beat.WorkoutRhythmRuntimeConfig

class WorkoutRhythmTrackView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    private val comboValueView: TextView
    private val comboBackground: View
    private val trackContainer: FrameLayout
    private val track: BeatView
    private val cursorIcon: ImageView

    private var rhythmClock: ExoPlayer? = null
    private var beatMap: WorkoutRhythmRuntimeConfig = BeatMapUtils.create(context, null)
    /**
     * True while frameCallback is queued with the Choreographer. startFrameUpdates, reset and
     * setPaused keep it in step so the callback is never posted twice.
     */
    private var frameCallbackPosted = false
    private var resumePending = false
    private var paused = false
    /**
     * The flag is cleared before reposting, so the callback queues itself again for the next frame
     * and keeps running until it is removed.
     */
    private val frameCallback = Choreographer.FrameCallback {
        frameCallbackPosted = false
        updateCombo()
        startFrameUpdates()
    }

    // One below the initial value so the first update always refreshes the label.
    private var comboCount = DEFAULT_COMBO - 1

    init {
        setBackgroundColor(Color.TRANSPARENT)
        clipChildren = false
        clipToPadding = false

        val comboTitle = TextView(context)
        val comboMultiplier = TextView(context)
        val fallingBeats = GradientOverlay(context)
        val cursor = ImageView(context)
        cursor.setImageResource(RC.drawable.workout_rhythm_cursor)
        cursor.scaleType = ImageView.ScaleType.FIT_CENTER
        cursor.isClickable = false
        cursor.isFocusable = false

        val titleTypeface = ResourcesCompat.getFont(context, RC.font.roboto_regular)
        val valueTypeface = ResourcesCompat.getFont(context, RC.font.roboto_bold)

        comboBackground = View(context).apply {
            id = View.generateViewId()
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dpToPx(34f)
                // About 10% black.
                setColor(Color.argb(25.5f.roundToInt(), 0, 0, 0))
            }
        }
        // Width 0 lets the constraints stretch the band across the whole parent; it is 64 dp tall
        // and centered vertically.
        addView(comboBackground, LayoutParams(0, 64f.toDp()).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })

        comboTitle.apply {
            id = View.generateViewId()
            text = "Combo"
            setTextColor(Color.WHITE)
            textSize = 12f
            typeface = titleTypeface
            includeFontPadding = false
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
        }
        // The label sits 40 dp from the start and 8 dp above the band's bottom edge; the "x" and
        // the number are chained off it.
        addView(comboTitle, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            startToStart = LayoutParams.PARENT_ID
            bottomToBottom = comboBackground.id
            marginStart = 40f.toDp()
            bottomMargin = 8f.toDp()
        })

        comboMultiplier.apply {
            id = View.generateViewId()
            text = "x"
            setTextColor(Color.WHITE)
            textSize = 16f
            typeface = valueTypeface
            includeFontPadding = false
        }
        addView(comboMultiplier, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            startToStart = comboTitle.id
            bottomToTop = comboTitle.id
            marginStart = 2f.toDp()
            bottomMargin = (-4f).toDp()
        })

        comboValueView = TextView(context).apply {
            id = View.generateViewId()
            setTextColor(Color.WHITE)
            textSize = 32f
            typeface = valueTypeface
            includeFontPadding = false
            maxLines = 1
            letterSpacing = 0.03f
        }
        addView(comboValueView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            startToEnd = comboMultiplier.id
            bottomToBottom = comboMultiplier.id
            marginStart = 2f.toDp()
            bottomMargin = (-6f).toDp()
        })
        setComboValue(DEFAULT_COMBO)

        trackContainer = FrameLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
        addView(trackContainer, LayoutParams(0, 0).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            // The start margin keeps the track area to the right of the combo label. Clipping is
            // off, so the cursor and beats can draw past its edges.
            marginStart = 140f.toDp()
        })

        cursorIcon = cursor.apply {
            // Gravity only centers the cursor vertically; its horizontal place comes from
            // translationX in updateTrackPosition.
            layoutParams = FrameLayout.LayoutParams(
                48f.toDp(),
                48f.toDp(),
                Gravity.START or Gravity.CENTER_VERTICAL,
            )
        }
        // Children are added as cursor, track, overlay, so the track draws above the cursor and
        // the overlay above both.
        trackContainer.addView(cursorIcon)

        track = BeatView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }
        trackContainer.addView(track)

        fallingBeats.apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            visibility = View.GONE
        }
        trackContainer.addView(fallingBeats)
        // Places the cursor again on every layout of the container. The direct call below returns
        // early until the container has a width.
        trackContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateTrackPosition()
        }
        updateTrackPosition()
    }

    fun reset() {
        resumePending = false
        paused = false
        if (frameCallbackPosted) {
            frameCallbackPosted = false
            Choreographer.getInstance().removeFrameCallback(frameCallback)
        }
        // Dropping the clock makes updateCombo return at once until a new clock is set.
        rhythmClock = null
        track.currentTime = 0.0
        track.invalidate()
        setComboValue(DEFAULT_COMBO)
        comboCount = DEFAULT_COMBO - 1
    }

    private fun startFrameUpdates() {
        if (frameCallbackPosted) {
            return
        }
        frameCallbackPosted = true
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun updateCombo() {
        val clock = rhythmClock ?: return
        // Negative clock times are clamped to 0, so the track never shows a time before the start.
        val gameTimeMs = clock.currentTimeMs().coerceAtLeast(0.0)
        val windowMs = clock.durationMs().takeIf {
            it.isFinite() && it > 0
        } ?: beatMap.songDurationMs
        track.currentTime = gameTimeMs.coerceAtLeast(0.0)
        track.invalidate()
        val timeMs = track.currentTime
        val leadTimeMs = track.leadTime()
        // A beat counts once its hit time (plus the hold duration for hold beats) has passed.
        val hitCount = beatMap.beats.countIf { beat ->
            val beatTimeMs = beat.hitTimeMs ?: ((beat.showUpTimeMs ?: 0.0) + leadTimeMs)
            // A beat with no hitTimeMs, showUpTimeMs 1000 and a lead time of 2000 has a beat time
            // of 3000 ms. A tap counts from 3000 ms, and a hold lasting 500 ms counts from 3500
            // ms; negative hold durations count as 0.
            if (beat.type == BeatType.Hold) {
                timeMs >= beatTimeMs + beat.durationMs.coerceAtLeast(0.0)
            } else {
                timeMs >= beatTimeMs
            }
        }
        val nextComboCount = hitCount.coerceAtLeast(0)
        // The label is rewritten only when the count changes, not on every frame.
        if (nextComboCount != comboCount) {
            comboCount = nextComboCount
            setComboValue(nextComboCount)
        }
    }

    private fun setComboValue(value: Int) {
        comboValueView.text = value.toString()
    }

    fun updateTrackPosition() {
        val width = trackContainer.width.toFloat()
        if (width <= 0f) {
            return
        }
        val cursorSize = dpToPx(48f)
        // The cursor sits at a fixed fraction of the free track width.
        val cursorX = ((width - cursorSize).coerceAtLeast(0f)) * 0.39958593f
        // With a 1000 px container and a 96 px cursor, cursorX is 904 * 0.39958593 ≈ 361.2 and the
        // judge offset, the cursor's center, is ≈ 409.2. The translation then puts the cursor's
        // left edge at 361.2.
        val judgeOffset = cursorX + cursorSize / 2f
        cursorIcon.translationX = judgeOffset - cursorSize / 2f
        // A change of half a pixel or less skips redrawing the track, though the cursor
        // translation above is still applied.
        if (abs(track.judgeOffset - judgeOffset) <= 0.5f) {
            return
        }
        track.judgeOffset = judgeOffset
        track.invalidate()
    }

    /**
     * Scales a dp value by the display density and rounds it to whole pixels for layout params.
     */
    private fun Float.toDp(): Int = dpToPx(this).roundToInt()

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    fun setPaused(value: Boolean) {
        paused = value
        // Pausing removes a queued callback, so the frame loop stops.
        if (value) {
            if (frameCallbackPosted) {
                frameCallbackPosted = false
                Choreographer.getInstance().removeFrameCallback(frameCallback)
            }
        } else {
            // Resuming refreshes the combo at once and restarts the loop, but only when
            // resumePending is set.
            if (resumePending) {
                updateCombo()
                startFrameUpdates()
            }
        }
    }

    companion object {
        private const val DEFAULT_COMBO = 0
    }
}

/**
 * Counts matching beats in one pass; because the function is inline, the predicate lambda is not
 * allocated as an object.
 */
private inline fun List<Beat>.countIf(predicate: (Beat) -> Boolean): Int {
    var count = 0
    for (element in this) {
        if (predicate(element)) {
            count++
        }
    }
    return count
}
