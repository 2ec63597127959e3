package app.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.format.formatWeight
import app.format.unitLabel
import app.style.AppTextStyles
import app.style.ColorPalette
import app.units.UnitValue
import app.units.WeightGoal

/**
 * The plan calendar's goal charts (app.exercise.CalendarScreen MonthHeader): the weight over the program's [days] from
 * the current to the target weight, with both weights and the day count as labels; a tap runs [onClick] while [enabled].
 */
@Composable
fun WeightChangeChart(days: Int, goal: WeightGoal, enabled: Boolean, onClick: () -> Unit) =
    GoalChart(days, goal, goal.currentWeight, goal.targetWeight, ColorPalette.primary, enabled, onClick)

/** The chart when the current weight is the target: a level line over the program's days. */
@Composable
fun WeightMaintenanceChart(days: Int, goal: WeightGoal, enabled: Boolean, onClick: () -> Unit) =
    GoalChart(days, goal, goal.targetWeight, goal.targetWeight, ColorPalette.positive, enabled, onClick)

/** The chart of the plain (non-Rough) header: the way from the current weight to the goal over the program's days. */
@Composable
fun GoalProgressChart(days: Int, goal: WeightGoal, enabled: Boolean, onClick: () -> Unit) =
    GoalChart(days, goal, goal.currentWeight, goal.targetWeight, ColorPalette.accent, enabled, onClick)

@Composable
private fun GoalChart(
    days: Int,
    goal: WeightGoal,
    from: Int,
    to: Int,
    color: Color,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 30.dp, vertical = 16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = label(goal, from), style = AppTextStyles.secondary, color = ColorPalette.text)
            Text(text = label(goal, to), style = AppTextStyles.secondary, color = color)
        }
        Canvas(modifier = Modifier.fillMaxWidth().height(120.dp).padding(vertical = 8.dp)) {
            // The higher weight is drawn at the top; a level line runs through the middle.
            val high = maxOf(from, to)
            val low = minOf(from, to)
            fun y(weight: Int): Float =
                if (high == low) size.height / 2 else (high - weight).toFloat() / (high - low) * size.height
            drawLine(color, Offset(0f, y(from)), Offset(size.width, y(to)), strokeWidth = 4.dp.toPx())
            drawCircle(color, 5.dp.toPx(), Offset(size.width, y(to)))
        }
        Text(text = "$days d", style = AppTextStyles.note, color = ColorPalette.secondary)
    }
}

private fun label(goal: WeightGoal, weight: Int): String =
    formatWeight(UnitValue(goal.unit, weight)) + unitLabel(goal.unit)
