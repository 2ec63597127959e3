/*
 * Bundles five unrelated one-argument actions behind a single function object, picked by caseId: a
 * version update on WSPlan, drawing a segmented progress bar, and three copy or insert steps on UI
 * state and lists. The constructor stores an Int, a captured object and the case. invoke casts its
 * argument and the captured object to whatever the case needs, so a mismatch fails with
 * ClassCastException only when it is called. PlanDaoImpl.updatePlanStatus uses case 0, with the
 * version as value and the path as captured.
 */
package app.achievement.dao

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getTotalChangedRows
import app.model.type.TrainingState
import app.model.type.WorkoutPlayUiState
import app.range.MathUtils
import app.achievement.dao.ProgressState as MutableStateHolder
import app.state.ValueState
import app.workout3.PlayTask
import graphics.ColorUtils
import graphics.defaultColor
import graphics.withAlpha
import plan.detail.ui.MyPlanDetailUiState

@Suppress("UNCHECKED_CAST")
class PlanUpdateFunction(
    val value: Int,
    val captured: Any?,
    val caseId: Int,
) : (Any) -> Any? {
    /**
     * Takes the captured object first and the Int second, then reorders them for the primary
     * constructor.
     */
    constructor(target: Any?, amount: Int, caseId: Int) : this(amount, target, caseId)

    override fun invoke(p1: Any): Any? = when (caseId) {
        0 -> {
            val path = captured as String
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = _connection.prepare("UPDATE WSPlan SET version=? WHERE path=?")
            try {
                _stmt.bindLong(1, value.toLong())
                _stmt.bindText(2, path)
                _stmt.step()
                // Returns the changed-row count; the finally block closes the statement even when
                // step throws.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
        1 -> {
            val progress = captured as MutableStateHolder
            // Segmented progress bar: dimmed tracks first, then the filled part of each segment.
            with(p1 as DrawScope) {
                val gap = 7.dp.toPx()
                val totalWidth = size.width
                val count = value
                val countF = count.toFloat()
                // The segments share the width left after count-1 gaps. With width 300px, gap 14px
                // and count 4, each segment is (300-42)/4 = 64.5px. A count of 0 makes both loops
                // empty, so nothing is drawn.
                val segmentWidth = (totalWidth - (count - 1) * gap) / countF
                val height = size.height
                val radius = height / 2
                for (i in 0 until count) {
                    drawRoundRect(
                        color = Color.withAlpha(0.1f, Color.defaultColor),
                        topLeft = Offset((segmentWidth + gap) * i, 0.0f),
                        size = Size(segmentWidth, height),
                        cornerRadius = CornerRadius(radius, radius),
                        style = Fill,
                    )
                }
                // Scales progress to segments. Progress 0.6 over 4 segments gives 2.4, so segments
                // 0 and 1 fill fully and segment 2 fills 0.4 of its width. Segment 3 stays empty
                // because remaining has dropped below zero. Progress of 1 or more fills every
                // segment.
                var remaining = (progress.value as Number).toFloat() * countF
                for (i in 0 until count) {
                    val x = (segmentWidth + gap) * i
                    val fraction = MathUtils.clamp(remaining, 0.0f, 1.0f)
                    if (fraction > 0.0f) {
                        drawRoundRect(
                            color = Color(ColorUtils.fromArgb(4293918778L).toULong()),
                            topLeft = Offset(x, 0.0f),
                            size = Size(fraction * segmentWidth, height),
                            cornerRadius = CornerRadius(radius, radius),
                            style = Fill,
                        )
                    }
                    remaining -= 1.0f
                }
            }
            Unit
        }
        2 -> {
            val detailDataList = captured as ArrayList<Nothing>
            (p1 as MyPlanDetailUiState).copy(ValueState.Normal, detailDataList, value)
        }
        // Inserts the captured items at index value and returns whether the list changed; an index
        // outside 0..size throws.
        3 -> (p1 as MutableList<Any?>).addAll(
            value,
            captured as Collection<Any?>,
        )
        else -> {
            val task = captured as PlayTask
            // The task's state in the current UiState shape (as PlayTask.postTrainingState posts it), value as the countdown.
            (p1 as WorkoutPlayUiState).copy(
                trainingState = TrainingState.Ready,
                playAction = task.playAction,
                playType = task.playType,
                countdownTime = value,
                hasPrev = task.prev != null,
                hasNext = task.next != null,
            )
        }
    }
}
