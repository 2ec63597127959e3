package life.enerjoy.justfit.feature.workout.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import life.enerjoy.justfit.R as RC
import outline.ActivityTracker
import app.model.type.PlayType
import app.model.type.WorkoutPlayUiState
import app.resources.ResourceIds

class WorkoutTopProgressView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    var size = 0
    var index = 0
    var exerciseTime = 0
    var countdownTime = 0
    private var segmentFill = 0f

    private var segmentWidth = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private val segmentGap = resources.displayMetrics.density * 3f

    private var doneColor = 0
    private var todoColor = 0
    private var defaultDoneColor = 0
    private var defaultTodoColor = 0

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        doneColor = ContextCompat.getColor(context, RC.color.green_main)
        todoColor = ContextCompat.getColor(context, RC.color.green_light)
        defaultDoneColor = doneColor
        defaultTodoColor = todoColor
        val a = context.obtainStyledAttributes(attrs, ResourceIds.iconAttrs)
        doneColor = a.getColor(1, doneColor)
        todoColor = a.getColor(0, todoColor)
        a.recycle()
        defaultDoneColor = doneColor
        defaultTodoColor = todoColor
        setClipToOutline(true)
        outlineProvider = ActivityTracker(3)
    }

    fun updateProgress(size: Int, index: Int, time: Int, timeLeft: Int) {
        // Zero time is skipped because it would divide the fill fraction by zero; zero size leaves
        // nothing to draw.
        if (size == 0 || time == 0) {
            return
        }
        if (this.size != size) {
            this.size = size
            invalidate()
            val width = viewWidth
            if (width > 0) {
                // For example, 300 px wide, 4 segments and a 6 px gap give (300 - 3 * 6) / 4 =
                // 70.5 px per segment. The width is also computed in onSizeChanged, because either
                // the count or the width may be known first.
                segmentWidth = (width.toFloat() - segmentGap * (size - 1)) / size
            }
        }
        if (this.index != index || exerciseTime != time || countdownTime != timeLeft) {
            this.index = index
            exerciseTime = time
            countdownTime = timeLeft
            // Fraction of the current action already done: time 40 with 30 left gives 0.25, so a
            // quarter of the current segment is filled.
            segmentFill = (time - timeLeft).toFloat() / time
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = this.size
        if (size == 0) {
            return
        }
        for (index in 0 until size) {
            // In the example above, segment 2 starts at (70.5 + 6) * 2 = 153 px.
            val left = (segmentWidth + segmentGap) * index
            val right = left + segmentWidth
            val current = this.index
            val paint = paint
            when {
                // An index equal to size paints every segment as done.
                index < current -> {
                    paint.color = doneColor
                    canvas.drawRect(left, 0f, right, viewHeight.toFloat(), paint)
                }

                index == current -> {
                    paint.color = todoColor
                    canvas.drawRect(left, 0f, right, viewHeight.toFloat(), paint)
                    paint.color = doneColor
                    canvas.drawRect(
                        left,
                        0f,
                        left + (right - left) * segmentFill,
                        viewHeight.toFloat(),
                        paint
                    )
                }

                else -> {
                    paint.color = todoColor
                    canvas.drawRect(left, 0f, right, viewHeight.toFloat(), paint)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        val size = this.size
        if (size > 0) {
            segmentWidth = (w.toFloat() - segmentGap * (size - 1)) / size
        }
    }

    fun setExperienceColors(experienced: Boolean) {
        doneColor = if (experienced) {
            ContextCompat.getColor(context, RC.color.purple_main)
        } else {
            defaultDoneColor
        }
        todoColor = if (experienced) {
            ContextCompat.getColor(context, RC.color.gray_4)
        } else {
            defaultTodoColor
        }
        invalidate()
    }

    fun setWorkoutProgress(uiState: WorkoutPlayUiState) {
        updateProgress(
            size = uiState.actionSizeOfExercise,
            index = uiState.playAction.actionIndexOfExercise,
            time = uiState.playAction.exerciseTime,
            timeLeft = if (uiState.playType == PlayType.Exercise) {
                uiState.countdownTime
            } else {
                uiState.playAction.exerciseTime
            }
        )
    }
}
